/*
 * Holds the views of an order details screen for data binding: ConstraintLayout groups and a
 * barrier, three icon and text rows, amount and date texts, an item RecyclerView with an
 * empty-state text, a summary and five footer texts. Ten bindable variables feed it, including the
 * OrderModel, an AppointmentAdapter, three nullable Boolean flags, several strings and a click
 * listener. A subclass implements every setter, and the getters here return most of the stored
 * values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.tmo.AppointmentAdapter;
import au.com.velnelor.express.moa.tmo.models.OrderModel;

public abstract class OrderDetailsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier sits at the edge of the views it references, so the constraints
   * that depend on it follow whichever of those views is largest.
   */
  @NonNull
  public final Barrier contentBarrier;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding
   * detailsGroup hides those views together; extrasGroup and rowGroup work the same way.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final Group extrasGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final TextView rowOneText;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView rowTwoText;

  @NonNull
  public final TextView rowThreeText;

  @NonNull
  public final Group rowGroup;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  /**
   * Any adapter for this list has to be supplied separately; the plan variable below carries an
   * AppointmentAdapter instance.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * Shown alongside the list; which of the two is visible depends on the subclass binding logic.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView footerZero;

  @NonNull
  public final TextView footerOne;

  @NonNull
  public final TextView footerTwo;

  @NonNull
  public final TextView footerThree;

  @NonNull
  public final TextView footerFour;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String detail;

  @Bindable
  protected String headline;

  @Bindable
  protected String label;

  @Bindable
  protected OrderModel order;

  /**
   * Typed as an adapter rather than a model, so the binding can hand it straight to a
   * RecyclerView.
   */
  @Bindable
  protected AppointmentAdapter plan;

  /**
   * A boxed Boolean, so null is a third state distinct from false; any code that unboxes it must
   * handle null first, and the same holds for showDelivery and showPrice.
   */
  @Bindable
  protected Boolean showCancel;

  @Bindable
  protected Boolean showDelivery;

  @Bindable
  protected Boolean showPrice;

  @Bindable
  protected String subheadline;

  /**
   * Twenty-six views arrive in a fixed order that matches the fields, and many share a type
   * (TextView, LinearLayout, ImageView), so a misplaced argument would compile without error and
   * bind the wrong view.
   */
  protected OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier contentBarrier, Group detailsGroup, ImageView iconOne, ImageView iconTwo,
      Group extrasGroup, TextView titleText, LinearLayout rowOne, TextView rowOneText,
      LinearLayout rowTwo, TextView rowTwoText, TextView rowThreeText, Group rowGroup,
      ImageView iconThree, TextView labelThree, View divider, TextView amountText,
      TextView dateText, RecyclerView itemList, TextView emptyText, LinearLayout summaryLayout,
      TextView summaryText, TextView footerZero, TextView footerOne, TextView footerTwo,
      TextView footerThree, TextView footerFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBarrier = contentBarrier;
    this.detailsGroup = detailsGroup;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.extrasGroup = extrasGroup;
    this.titleText = titleText;
    this.rowOne = rowOne;
    this.rowOneText = rowOneText;
    this.rowTwo = rowTwo;
    this.rowTwoText = rowTwoText;
    this.rowThreeText = rowThreeText;
    this.rowGroup = rowGroup;
    this.iconThree = iconThree;
    this.labelThree = labelThree;
    this.divider = divider;
    this.amountText = amountText;
    this.dateText = dateText;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.footerZero = footerZero;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.footerThree = footerThree;
    this.footerFour = footerFour;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setDetail(@Nullable String detail);

  public abstract void setHeadline(@Nullable String headline);

  public abstract void setLabel(@Nullable String label);

  public abstract void setOrder(@Nullable OrderModel order);

  public abstract void setPlan(@Nullable AppointmentAdapter plan);

  public abstract void setShowCancel(@Nullable Boolean showCancel);

  public abstract void setShowDelivery(@Nullable Boolean showDelivery);

  public abstract void setShowPrice(@Nullable Boolean showPrice);

  public abstract void setSubheadline(@Nullable String subheadline);

  /**
   * Returns null until setOrder stores a model.
   */
  @Nullable
  public OrderModel getOrder() {
    return order;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @Nullable
  public String getDetail() {
    return detail;
  }

  @Nullable
  public String getHeadline() {
    return headline;
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  @Nullable
  public AppointmentAdapter getPlan() {
    return plan;
  }

  /**
   * May return null as well as true or false, so callers should compare with Boolean.TRUE instead
   * of unboxing.
   */
  @Nullable
  public Boolean getShowPrice() {
    return showPrice;
  }

  @Nullable
  public String getSubheadline() {
    return subheadline;
  }
}

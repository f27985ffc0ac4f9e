/*
 * Defines the abstract binding for a card form layout: fifteen view references fixed at
 * construction and seven bound variables (two texts, two adapters, a click listener, a card status
 * and a boxed selectable flag). A concrete subclass supplies the views and implements every
 * setter. The getters return the protected fields directly, so they show whatever a subclass last
 * wrote there. Because the variables are @Bindable, each has a generated property id that can be
 * used to report changes.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.adapters.ParagraphAdapter;
import au.com.velnelor.express.moa.adapters.ShopSectionAdapter;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import au.com.velnelor.express.views.view.ParentRecyclerView;

public abstract class ActivityCardFormBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final CardView card;

  public final TextView subtitleText;

  public final LinearLayout actionRow;

  public final ButtonLayout leftButtons;

  public final ButtonLayout rightButtons;

  public final LinearLayout footerRow;

  public final ImageView arrowIcon;

  /**
   * This class attaches no adapter to any of the three lists; the adapter variables below are only
   * held as fields.
   */
  public final ParentRecyclerView topList;

  public final ParentRecyclerView bottomList;

  public final TextView noteText;

  public final RecyclerView itemList;

  @Bindable
  protected ActivityCardView.CardStatus cardStatus;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected ShopSectionAdapter adapterItem;

  @Bindable
  protected String title;

  @Bindable
  protected ParagraphAdapter listAdapter;

  @Bindable
  protected String subtitle;

  /**
   * Boxed Boolean, so it can be null as well as true or false; no getter is declared for it here.
   */
  @Bindable
  protected Boolean selectable;

  /**
   * The view arguments arrive in a different order from the field declarations, and each is
   * assigned to the field of the same name. A subclass must pass them in this parameter order, or
   * views end up in the wrong fields.
   */
  protected ActivityCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, Button primaryButton, Button secondaryButton,
      CardView card, TextView subtitleText, LinearLayout actionRow, ButtonLayout leftButtons,
      ButtonLayout rightButtons, LinearLayout footerRow, ImageView arrowIcon,
      ParentRecyclerView topList, ParentRecyclerView bottomList, TextView noteText,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.card = card;
    this.subtitleText = subtitleText;
    this.actionRow = actionRow;
    this.leftButtons = leftButtons;
    this.rightButtons = rightButtons;
    this.footerRow = footerRow;
    this.arrowIcon = arrowIcon;
    this.topList = topList;
    this.bottomList = bottomList;
    this.noteText = noteText;
    this.itemList = itemList;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setListAdapter(ParagraphAdapter listAdapter);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setCardStatus(ActivityCardView.CardStatus cardStatus);

  public ActivityCardView.CardStatus getCardStatus() {
    return cardStatus;
  }

  public abstract void setAdapterItem(ShopSectionAdapter adapterItem);

  public abstract void setSelectable(Boolean selectable);

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  /**
   * The two adapter getters return different adapter types, so the list adapter and the item
   * adapter cannot be swapped.
   */
  @Nullable
  public ParagraphAdapter getListAdapter() {
    return listAdapter;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @Nullable
  public ShopSectionAdapter getAdapterItem() {
    return adapterItem;
  }
}

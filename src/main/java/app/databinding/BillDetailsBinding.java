/*
 * Declares the abstract binding for a bill-details layout. It holds final references to its
 * header, summary and total views, several label TextViews and several RecyclerViews. It also
 * holds bindable state for the detail model, bill type, title, message and a set of boolean
 * display flags. A subclass supplies the abstract setters, the getters here return the protected
 * fields unchanged, and the constructor only stores views that have already been located in the
 * inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.bill.BillHelper;
import au.com.velnelor.express.moa.bill.details.BillDetailModel;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public abstract class BillDetailsBinding extends ViewDataBinding {
  @Bindable
  protected BillHelper.BillType mBillType;

  @NonNull
  public final LabelValueAppearanceView summaryView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final TextView amountLabel;

  @Nullable
  @Bindable
  protected String mMessage;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected boolean mEmpty;

  @Bindable
  protected boolean mHasCharges;

  @Bindable
  protected boolean mShowHeader;

  @Bindable
  protected boolean mShowTotal;

  @Bindable
  protected boolean mShowFooter;

  @NonNull
  public final TextView dueLabel;

  @Bindable
  protected BillDetailModel mDetails;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @Bindable
  protected boolean mLoadingVisible;

  @NonNull
  public final RecyclerView extrasList;

  @NonNull
  public final HeaderContentAppearanceView header;

  @Nullable
  @Bindable
  protected String mTitle;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final RecyclerView footerList;

  @NonNull
  public final LabelValueAppearanceView totalView;

  @NonNull
  public final TextView totalLabel;

  /**
   * _localFieldCount goes to ViewDataBinding for its observed-field tracking, and each view
   * argument is stored in the field of the same name.
   */
  protected BillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelValueAppearanceView summaryView, RecyclerView listView, RecyclerView detailsList,
      TextView amountLabel, TextView dueLabel, RecyclerView itemsList, TextView titleLabel,
      TextView subtitleLabel, RecyclerView extrasList, HeaderContentAppearanceView header,
      TextView footerLabel, RecyclerView footerList, LabelValueAppearanceView totalView,
      TextView totalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryView = summaryView;
    this.listView = listView;
    this.detailsList = detailsList;
    this.amountLabel = amountLabel;
    this.dueLabel = dueLabel;
    this.itemsList = itemsList;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.extrasList = extrasList;
    this.header = header;
    this.footerLabel = footerLabel;
    this.footerList = footerList;
    this.totalView = totalView;
    this.totalLabel = totalLabel;
  }

  public BillHelper.BillType getBillType() {
    return mBillType;
  }

  protected boolean mLoading;

  public abstract void setDetails(@Nullable BillDetailModel Details);

  public abstract void setLoading(boolean Loading);

  public abstract void setExpanded(boolean Expanded);

  public abstract void setEmpty(boolean Empty);

  public abstract void setHasCharges(boolean HasCharges);

  public abstract void setShowHeader(boolean ShowHeader);

  public abstract void setShowTotal(boolean ShowTotal);

  public abstract void setShowFooter(boolean ShowFooter);

  public abstract void setMessage(@Nullable String Message);

  public abstract void setTitle(@Nullable String Title);

  public abstract void setBillType(@Nullable BillHelper.BillType BillType);

  /**
   * Returns the mDetails field as is; it is null until a subclass setter assigns it.
   */
  @Nullable
  public BillDetailModel getDetails() {
    return mDetails;
  }

  /**
   * The boolean getters read primitive fields, so each returns false until its value has been set.
   */
  public boolean getExpanded() {
    return mExpanded;
  }

  public boolean getEmpty() {
    return mEmpty;
  }

  public boolean getHasCharges() {
    return mHasCharges;
  }

  public boolean getShowHeader() {
    return mShowHeader;
  }

  public boolean getShowTotal() {
    return mShowTotal;
  }

  public boolean getShowFooter() {
    return mShowFooter;
  }

  /**
   * Title and message are both nullable strings, but only the message has a getter in this class.
   */
  @Nullable
  public String getMessage() {
    return mMessage;
  }
}

/*
 * Holds the views of a prepaid recharge summary: a title, a submit button, a divider and five
 * LabelValueAppearanceView rows, plus bindable recharge and balance models and three display
 * strings. The constructor stores the views in final fields. Setters for the recharge, balance,
 * expiry and amount values are abstract, and the matching getters read the protected fields,
 * returning null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public abstract class PrepaidSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Five label and value rows; the constructor takes them in the order balance, recharge, expiry,
   * data, cost, with the divider between data and cost.
   */
  @NonNull
  public final LabelValueAppearanceView balanceRow;

  @NonNull
  public final LabelValueAppearanceView rechargeRow;

  @NonNull
  public final LabelValueAppearanceView expiryRow;

  @NonNull
  public final LabelValueAppearanceView dataRow;

  @NonNull
  public final View divider;

  @NonNull
  public final LabelValueAppearanceView costRow;

  @Bindable
  protected PrepaidRecharge mPrepaidRecharge;

  @Bindable
  protected PrepaidBalance mPrepaidBalance;

  @Bindable
  protected String mExpiryText;

  /**
   * mStatusText has neither setter nor getter here; only subclasses can read or write it.
   */
  @Bindable
  protected String mStatusText;

  @Bindable
  protected String mAmountText;

  /**
   * _localFieldCount goes to ViewDataBinding as the count of observable fields to track; the eight
   * views are assigned in parameter order.
   */
  protected PrepaidSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView titleText, LabelValueAppearanceView balanceRow,
      LabelValueAppearanceView rechargeRow, LabelValueAppearanceView expiryRow,
      LabelValueAppearanceView dataRow, View divider, LabelValueAppearanceView costRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.balanceRow = balanceRow;
    this.rechargeRow = rechargeRow;
    this.expiryRow = expiryRow;
    this.dataRow = dataRow;
    this.divider = divider;
    this.costRow = costRow;
  }

  public abstract void setPrepaidRecharge(@Nullable PrepaidRecharge prepaidRecharge);

  public abstract void setPrepaidBalance(@Nullable PrepaidBalance prepaidBalance);

  public abstract void setExpiryText(@Nullable String expiryText);

  public abstract void setAmountText(@Nullable String amountText);

  @Nullable
  public PrepaidRecharge getPrepaidRecharge() {
    return mPrepaidRecharge;
  }

  @Nullable
  public PrepaidBalance getPrepaidBalance() {
    return mPrepaidBalance;
  }

  @Nullable
  public String getExpiryText() {
    return mExpiryText;
  }

  @Nullable
  public String getAmountText() {
    return mAmountText;
  }
}

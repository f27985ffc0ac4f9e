/*
 * Defines the shape of a recharge screen binding. It holds public final references to the pay
 * button, container, summary layout, scroll view and divider. It also declares two @Bindable
 * variables, which subclasses assign through the abstract setters. The stored recharge value can
 * be read back through getPrepaidRecharge.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.PlanInclusionAdapter;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;

public abstract class CreditCardRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  @Bindable
  protected PrepaidRecharge prepaidRecharge;

  @Bindable
  protected PlanInclusionAdapter creditCard;

  /**
   * Passes the local field count on to ViewDataBinding and keeps the view references that the
   * concrete subclass has already located in the inflated layout.
   */
  protected CreditCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, FrameLayout container, LinearLayout summaryLayout, ScrollView scrollView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.container = container;
    this.summaryLayout = summaryLayout;
    this.scrollView = scrollView;
    this.divider = divider;
  }

  public abstract void setPrepaidRecharge(@Nullable PrepaidRecharge prepaidRecharge);

  public abstract void setCreditCard(@Nullable PlanInclusionAdapter creditCard);

  @Nullable
  public PrepaidRecharge getPrepaidRecharge() {
    return prepaidRecharge;
  }
}

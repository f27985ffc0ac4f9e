/*
 * Binds a recharge confirmation layout to card details, an amount, four flags and a RechargeModel.
 * The layout has a nested terms-button binding and cancel and confirm buttons. Every setter is
 * abstract and left to a concrete subclass; only cardHolderName, termsAccepted, valid and
 * rechargeModel can be read back here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;

public abstract class RechargeBinding4 extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so its own views are reached through this field.
   */
  @NonNull
  public final SingleButtonBinding4 termsButtonView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * cardNumber, expiryDate, amount, loading and visible have setters but no getter, so outside
   * code cannot read them back from this class.
   */
  @Bindable
  protected String cardNumber;

  @Bindable
  protected String expiryDate;

  @Bindable
  protected String cardHolderName;

  @Bindable
  protected String amount;

  @Bindable
  protected boolean termsAccepted;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean visible;

  @Bindable
  protected boolean valid;

  @Bindable
  protected RechargeModel rechargeModel;

  protected RechargeBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      SingleButtonBinding4 termsButtonView, Button cancelButton, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsButtonView = termsButtonView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setCardNumber(@Nullable String cardNumber);

  public abstract void setExpiryDate(@Nullable String expiryDate);

  public abstract void setCardHolderName(@Nullable String cardHolderName);

  @Nullable
  public String getCardHolderName() {
    return cardHolderName;
  }

  public abstract void setAmount(@Nullable String amount);

  public abstract void setTermsAccepted(boolean termsAccepted);

  public boolean isTermsAccepted() {
    return termsAccepted;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setVisible(boolean visible);

  public abstract void setValid(boolean valid);

  public boolean isValid() {
    return valid;
  }

  public abstract void setRechargeModel(@Nullable RechargeModel rechargeModel);

  @Nullable
  public RechargeModel getRechargeModel() {
    return rechargeModel;
  }
}

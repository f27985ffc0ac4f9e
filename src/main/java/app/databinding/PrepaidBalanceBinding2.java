/*
 * Lays out a prepaid balance: balance and validity texts, data, SMS and call texts, and recharge
 * and top-up buttons. Its bindable fields include a PrepaidRecharge and a PrepaidBalance, and each
 * is set through an abstract setter that the subclass implements.
 */
package app.databinding;

import androidx.databinding.Bindable;

public abstract class PrepaidBalanceBinding2 extends androidx.databinding.ViewDataBinding {
  public final android.widget.Button rechargeButton;

  public final android.widget.TextView balanceText;

  public final android.widget.TextView validityText;

  public final android.widget.Button topUpButton;

  public final android.widget.TextView smsText;

  public final android.widget.TextView callText;
  public final android.widget.TextView dataText;
  /**
   * rechargeEnabled is a primitive and starts false; the three object fields start null.
   */
  @Bindable
  protected boolean rechargeEnabled;
  @Bindable
  protected au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge recharge;
  @Bindable
  protected au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance balance;
  @Bindable
  protected String expiryText;

  /**
   * The argument order puts dataText before smsText and callText, while the fields list smsText
   * first. All three are TextViews, so a swap compiles without error and only shows the wrong text
   * on screen.
   */
  protected PrepaidBalanceBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button rechargeButton
    , android.widget.TextView balanceText
    , android.widget.TextView validityText
    , android.widget.Button topUpButton
    , android.widget.TextView dataText
    , android.widget.TextView smsText
    , android.widget.TextView callText
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.rechargeButton = rechargeButton;

    this.balanceText = balanceText;

    this.validityText = validityText;

    this.topUpButton = topUpButton;

    this.dataText = dataText;

    this.smsText = smsText;

    this.callText = callText;

  }

  public abstract void setRecharge(au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge recharge);

  public abstract void setBalance(au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance balance);

}

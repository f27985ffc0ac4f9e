/*
 * Exposes a prepaid recharge checkout screen: cancel and checkout buttons, a card CVV field, an
 * amount text, an image content view, an image view, a plain view, and four included bindings for
 * plan name, prepaid balance, info and error status. Its bindable state covers the recharge, the
 * transaction response, the prepaid balance, an add-on, a message and five booleans (processing,
 * enabled, visible, loading and error). Every one of these has an abstract setter that the
 * concrete binding implements, and no getters are declared.
 */
package app.databinding;

import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PrepaidRechargeBinding9 extends ViewDataBinding {
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button checkoutButton;
    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.CardCVVEditText cvvField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    /**
     * Included layouts appear as their own binding objects, so includePlanName,
     * includePrepaidBalance, includeInfo and includeError expose nested views rather than being
     * views themselves.
     */
    @NonNull
    public final ThreeTextBinding includePlanName;
    @NonNull
    public final PrepaidBalanceBinding2 includePrepaidBalance;
    @NonNull
    public final au.com.velnelor.express.views.layouts.ImageContentView imageContentView;
    @NonNull
    public final StatusTextBinding2 includeInfo;
    /**
     * The error area reuses ItemStatusBinding, so its status text, code and remaining days come
     * through that class's setters.
     */
    @NonNull
    public final ItemStatusBinding includeError;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amount;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View view2;
  // variables
  @Bindable
  protected au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge prepaidRecharge;
  @Bindable
  protected au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse transactionResponse;
  @Bindable
  protected au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance prepaidBalance;
  /**
   * The boolean bindables start false as Java field defaults.
   */
  @Bindable
  protected boolean processing;
  @Bindable
  protected boolean enabled;
  @Bindable
  protected au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn addOn;
  @Bindable
  protected boolean visible;
  @Bindable
  protected boolean loading;
  @Bindable
  protected boolean error;
  @Bindable
  protected String message;

    protected PrepaidRechargeBinding9(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button cancelButton
        , android.widget.Button checkoutButton
        , au.com.velnelor.express.views.widgets.edittexts.CardCVVEditText cvvField
        , androidx.appcompat.widget.AppCompatImageView imageView2
        , ThreeTextBinding includePlanName
        , PrepaidBalanceBinding2 includePrepaidBalance
        , au.com.velnelor.express.views.layouts.ImageContentView imageContentView
        , StatusTextBinding2 includeInfo
        , ItemStatusBinding includeError
        , androidx.appcompat.widget.AppCompatTextView amount
        , View view2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.checkoutButton = checkoutButton;
        this.cvvField = cvvField;
        this.imageView2 = imageView2;
        this.includePlanName = includePlanName;
        this.includePrepaidBalance = includePrepaidBalance;
        this.imageContentView = imageContentView;
        this.includeInfo = includeInfo;
        this.includeError = includeError;
        this.amount = amount;
        this.view2 = view2;
    }

  public abstract void setAddOn(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn addOn);

  public abstract void setProcessing(boolean processing);

  public abstract void setMessage(@Nullable String message);

  public abstract void setEnabled(boolean enabled);

  public abstract void setVisible(boolean visible);

  public abstract void setLoading(boolean loading);

  public abstract void setPrepaidBalance(@Nullable au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance prepaidBalance);

  public abstract void setPrepaidRecharge(@Nullable au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge prepaidRecharge);

  public abstract void setError(boolean error);

  public abstract void setTransactionResponse(@Nullable au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse transactionResponse);

    /**
     * Unlike prepaidRecharge above, this field is not bindable. It is paired with setRecharge,
     * which is abstract here, so whether it is written depends on the subclass.
     */
    protected PrepaidRecharge mRecharge;

    public abstract void setRecharge(PrepaidRecharge recharge);
}

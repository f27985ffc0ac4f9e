/*
 * Groups a card details view, two nested bindings for options and automatic recharge, and a
 * container layout. Bindable automatic recharge, prepaid recharge and error message values have
 * setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.layouts.CardDetailsView;

public abstract class PaymentRechargeBinding extends ViewDataBinding {
    public final CardDetailsView cardDetails;

    /**
     * Typed as another binding class, not a view; reach its views through that object's own
     * fields.
     */
    public final CheckBoxBinding optionsView;

    public final RechargeBinding5 autoRechargeView;

    public final LinearLayout container;

    @Bindable
    protected AutoRecharge mAutoRecharge;

    /**
     * Null until setErrorMessage stores a value.
     */
    @Bindable
    protected String mErrorMessage;

    @Bindable
    protected PrepaidRecharge mPrepaidRecharge;

    protected PaymentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardDetailsView cardDetails, CheckBoxBinding optionsView, RechargeBinding5 autoRechargeView,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDetails = cardDetails;
        this.optionsView = optionsView;
        this.autoRechargeView = autoRechargeView;
        this.container = container;
    }

    public abstract void setAutoRecharge(AutoRecharge autoRecharge);

    public abstract void setErrorMessage(String message);

    public abstract void setPrepaidRecharge(PrepaidRecharge prepaidRecharge);
}

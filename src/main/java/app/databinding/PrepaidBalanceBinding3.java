/*
 * Binding for a prepaid balance panel with recharge amount, balance and expiry text views, bound
 * to a PrepaidRecharge and a PrepaidBalance. The three views are stored once by the constructor.
 * The two values are written through abstract setters, and no getters are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public abstract class PrepaidBalanceBinding3 extends ViewDataBinding {
    public final TextView rechargeAmountText;
    public final TextView balanceText;
    public final TextView expiryText;
    /**
     * Starts null, as does balance.
     */
    @Bindable
    protected PrepaidRecharge recharge;
    @Bindable
    protected PrepaidBalance balance;

    protected PrepaidBalanceBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            TextView rechargeAmountText, TextView balanceText, TextView expiryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rechargeAmountText = rechargeAmountText;
        this.balanceText = balanceText;
        this.expiryText = expiryText;
    }

    public abstract void setRecharge(PrepaidRecharge recharge);

    public abstract void setBalance(PrepaidBalance balance);
}

/*
 * Abstract data-binding holder for a prepaid recharge form: a nested balance binding as the header
 * and a submit button. It keeps four bindable variables: a recharge model, enabled and loading
 * flags, and a prepaid balance. The recharge, loading and balance variables have abstract setters
 * left to an implementing class, and the recharge and balance have getters that return the stored
 * fields. No setter for enabled is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PrepaidRechargeBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    protected au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge recharge;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean loading;
    @Bindable
    protected au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance balance;
    // views
    public final PrepaidBalanceBinding3 header;
    public final Button submitButton;

    /**
     * The header binding comes first and the submit button second. The fields must be assigned in
     * the same way.
     */
    protected PrepaidRechargeBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , PrepaidBalanceBinding3 header
        , android.widget.Button submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.submitButton = submitButton;
    }
    public abstract void setRecharge(@Nullable au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge recharge);
    /**
     * The getter names differ from the field names but return the recharge and balance fields
     * directly, or null before they are set.
     */
    public @Nullable au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge getPrepaidRecharge() {
        return recharge;
    }
    public abstract void setLoading(boolean loading);
    public @Nullable au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance getPrepaidBalance() {
        return balance;
    }
    public abstract void setBalance(@Nullable au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance balance);
}

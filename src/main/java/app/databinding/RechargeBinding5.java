/*
 * Abstract binding with no view references. It holds bindable prepaid and auto recharge models, a
 * promo code and an enabled flag. All four setters are abstract, and no getters are provided, so
 * subclasses read the protected fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;

public abstract class RechargeBinding5 extends ViewDataBinding {

    @Bindable
    protected PrepaidRecharge prepaidRecharge;

    @Bindable
    protected AutoRecharge autoRecharge;

    @Bindable
    protected String promoCode;

    /**
     * Defaults to false until setEnabled runs.
     */
    @Bindable
    protected boolean enabled;

    protected RechargeBinding5(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAutoRecharge(AutoRecharge model);

    public abstract void setEnabled(boolean enabled);

    public abstract void setPromoCode(String promoCode);

    public abstract void setPrepaidRecharge(PrepaidRecharge recharge);

}

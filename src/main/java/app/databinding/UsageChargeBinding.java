/*
 * Abstract data-binding base holding no view references and one bindable UsageCharge, which a
 * subclass stores through setUsageCharge and getUsageCharge returns, possibly null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge;

public abstract class UsageChargeBinding extends ViewDataBinding {
    @Bindable
    protected UsageCharge usageCharge;

    protected UsageChargeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setUsageCharge(UsageCharge UsageCharge);

    @Nullable
    public UsageCharge getUsageCharge() {
        return usageCharge;
    }
}

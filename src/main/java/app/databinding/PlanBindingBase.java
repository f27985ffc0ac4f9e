/*
 * Abstract binding base that passes the binding component, root and local field count to
 * ViewDataBinding and exposes two child bindings, a PrepaidRechargeBinding2 and a
 * SettingsOptionsBinding, as final fields supplied by subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlanBindingBase extends ViewDataBinding {

    public final PrepaidRechargeBinding2 primaryView;
    public final SettingsOptionsBinding secondaryView;

    protected PlanBindingBase(Object bindingComponent, View root, int localFieldCount, PrepaidRechargeBinding2 primaryView, SettingsOptionsBinding secondaryView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

}

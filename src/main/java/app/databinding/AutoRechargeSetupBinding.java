/*
 * Binds a layout whose root LinearLayout holds two included layouts, and ties their child bindings
 * to this one so that they rebind, report pending work and follow the lifecycle owner together.
 * mapBindings fills a three-slot array. Slot 0 is the root, and slots 1 and 2 hold the child
 * bindings, which the base class receives as primaryView and secondaryView. A small dirty mask
 * records state: 0x4 marks a full invalidation, and 0x1 or 0x2 is set when field 0 of a child
 * changes. executeBindings clears the mask and then only delegates to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AutoRechargeSetupBinding extends PlanBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewIds;

    static {
        // Maps the two include tags inside the root (slot 0) to slots 1 and 2, so mapBindings
        // inflates their bindings there. The order must match the casts of array[1] and array[2]
        // in the private constructor.
        includes.setIncludes(0, new String[] { "auto_recharge_summary", "auto_recharge_setup_options" }, new int[] { 1, 2 }, new int[] { R.layout.auto_recharge_summary, R.layout.auto_recharge_setup_options });
        // No views are looked up by id, so every bound view comes from the root tag or the
        // includes.
        viewIds = null;
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags;

    public AutoRechargeSetupBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Passes 3 as the slot count to match includes, so indexes 0 to 2 are valid in the private
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, AutoRechargeSetupBinding.includes, AutoRechargeSetupBinding.viewIds));
    }

    private AutoRechargeSetupBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 2 is the count of local observable fields, one per included child, which
        // onFieldChange later tells apart as ids 0 and 1.
        super(dataBindingComponent, view, 2, (PrepaidRechargeBinding2)array[1], (SettingsOptionsBinding)array[2]);
        // All bits are set until invalidateAll below narrows the mask to 0x4.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag((Object)null);
        // Registers both children as contained bindings of this one before the first invalidation
        // reaches them.
        this.setContainedBinding((ViewDataBinding)this.primaryView);
        this.setContainedBinding((ViewDataBinding)this.secondaryView);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onSetupOptionsChanged(final PrepaidRechargeBinding2 prepaidRechargeBinding2, final int n) {
        // Only field id 0, the whole child object, dirties this binding. Any other property id
        // returns false, so no rebind is requested.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onSummaryChanged(final SettingsOptionsBinding settingsOptionsBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared under the lock before delegating, so a flag set during the child
            // passes survives for the next pass.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.primaryView);
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.secondaryView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in either child also counts, because the children run inside this binding's
        // pass.
        if (this.primaryView.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier bits, then cascades to both children
            // before scheduling one rebind.
            this.dirtyFlags = 4L;
        }
        this.primaryView.invalidateAll();
        this.secondaryView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onSetupOptionsChanged((PrepaidRechargeBinding2)o, n2);
            }
            case 0: {
                return this.onSummaryChanged((SettingsOptionsBinding)o, n2);
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.primaryView.setLifecycleOwner(lifecycleOwner);
        this.secondaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for every id and stores nothing.
        return true;
    }
}

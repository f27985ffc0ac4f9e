/*
 * Adds dirty-flag bookkeeping for the fragment_plan_family_sims binding on top of PlanBinding2,
 * which receives the LinearLayout from slot 1. setPlan stores the adapter, sets bit 0x1 and
 * requests a rebind. executeBindings clears every bit without writing to any view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.PlanBinding2;
import au.com.velnelor.express.moa.plan.PlanSimInfoAdapter;

/**
 * Binding of layout fragment_plan_family_sims: the root is slot 0, the views of PlanBinding2 in
 * slots 1 to 1. Each variable is kept for the screen and marks its own dirty bit; 0x2 is a full
 * rebind.
 */
public class FragmentPlanFamilySimsBindingImpl extends PlanBinding2 {

    private long mDirtyFlags = -1L;

    public FragmentPlanFamilySimsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentPlanFamilySimsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is mapped, so a plan reaches this binding only through setPlan, not
        // through the generic setVariable path.
        return false;
    }

    @Override
    public void setPlan(@Nullable PlanSimInfoAdapter plan) {
        this.plan = plan;
        synchronized (this) {
            // Example: after the constructor the flags are 0x2; setPlan makes them 0x3, and the
            // next executeBindings resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        // No property change is raised here, so only the scheduled rebind follows a new plan.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

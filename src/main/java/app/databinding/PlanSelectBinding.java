/*
 * Abstract binding with no view references that holds a bindable StepListAdapter and an item-click
 * listener stored in selectedPlan. Both setters are abstract, and only fareInfo can be read back,
 * as null until it is set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import app.setupguide.troubleshooting.StepListAdapter;

public abstract class PlanSelectBinding extends ViewDataBinding {

    /**
     * Holds the listener passed to setSelectedPlan.
     */
    @Bindable
    protected ViewGroupBindings.ItemClickListener selectedPlan;

    @Bindable
    protected StepListAdapter fareInfo;

    protected PlanSelectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFareInfo(StepListAdapter info);

    public abstract void setSelectedPlan(ViewGroupBindings.ItemClickListener info);

    @Nullable
    public StepListAdapter getFareInfo() {
        return fareInfo;
    }
}

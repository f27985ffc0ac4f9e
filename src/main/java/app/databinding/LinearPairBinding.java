/*
 * Fills a nested LinearLayout from a step-list adapter and an item-click listener. Each of the two
 * setters sets its own dirty bit and requests a rebind, and invalidateAll sets bit 4.
 * executeBindings repopulates the inner layout whenever any of the three bits is set, passing both
 * current values together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import app.setupguide.troubleshooting.StepListAdapter;

public class LinearPairBinding extends PlanSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIncludes;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private long dirtyFlags;

    static {
        includes = null;
        // No views are looked up by id; both layouts come from the tagged slots 0 and 1.
        sparseIncludes = null;
    }

    public LinearPairBinding(@NonNull DataBindingComponent idx, @NonNull View view) {
        this(idx, view, ViewDataBinding.mapBindings(idx, view, 2, includes, sparseIncludes));
    }

    private LinearPairBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        setRootTag(view);
        // Replaces the all-bits value set above with the full-refresh bit 4.
        invalidateAll();
    }

    @Override
    public void setFareInfo(@Nullable StepListAdapter planInfo) {
        this.fareInfo = planInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSelectedPlan(@Nullable ViewGroupBindings.ItemClickListener itemClickListener) {
        this.selectedPlan = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Taking the snapshot and clearing it under the lock means a setter that races with
            // the bind keeps its bit for the next pass.
            this.dirtyFlags = 0;
        }
        ViewGroupBindings.ItemClickListener itemClickListener = this.selectedPlan;
        StepListAdapter stepListAdapter = this.fareInfo;
        // Mask 7 covers bits 1, 2 and 4, so changing only the listener still rebuilds the layout;
        // for example, flags 1 gives 1 & 7 = 1.
        if ((dirty & 7) != 0) {
            // firstLayout is the root and is never populated; only secondLayout receives the
            // adapter's items.
            ViewGroupBindings.populateAdapter(this.secondLayout, stepListAdapter, itemClickListener);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 450 sets the listener and id 16 sets the adapter; other ids return false, and a value of
     * the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (450 == variableId) {
            setSelectedPlan((ViewGroupBindings.ItemClickListener) variable);
        } else if (16 != variableId) {
            return false;
        } else {
            setFareInfo((StepListAdapter) variable);
        }
        return true;
    }
}

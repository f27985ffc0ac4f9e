/*
 * Binds a plan screen with three effects: its content container shows only when a PlanDetails is
 * present, the bottom bar hides while loading, and an included disclaimer layout is exposed as the
 * progress binding. Bit 1 marks a change reported by the included binding, bit 2 loading, bit 4
 * the plan and bit 8 a full invalidation. Each pass applies this binding's views and then always
 * flushes the included binding. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to that binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import app.binding.ViewGroupBindings;
import UsageModels.PlanDetails;
import au.com.velnelor.express.views.layouts.BottomLayout;

public class DisclaimerBinding extends PlanActionBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are tracked; the root at slot 0 includes the disclaimer layout, which lands
        // in slot 3 as a TextFieldBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[] {"usage_include_disclaimer"}
                , new int[] {3}
                , new int[] {R.layout.usage_include_disclaimer});
        sViewsWithIds = new SparseIntArray();
        // The button has an id but no expression; it is placed at slot 4 and handed to the parent
        // class.
        sViewsWithIds.put(R.id.button, 4);
    }
    @NonNull
    private final LinearLayout container7;
    @NonNull
    private final BottomLayout bottomLayout;

    private long dirtyFlags = -1;

    public DisclaimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DisclaimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the included binding; its changes
        // arrive in onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (TextFieldBinding) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // Makes this binding the container of the included binding.
        setContainedBinding(this.progress);
        this.container7 = (LinearLayout) bindings[0];
        this.container7.setTag(null);
        this.bottomLayout = (BottomLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setPlan(@Nullable PlanDetails plan) {
        this.mPlan = plan;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        PlanDetails plan = this.mPlan;
        boolean hasPlan = false;
        boolean notLoading = false;

        // Mask 0xa means loading changed or full invalidation. Example: setLoading(true) sets bit
        // 2, so notLoading becomes false and the bottom layout is hidden, while the plan views are
        // left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            notLoading = !loading;
        }
        // Mask 0xc means the plan changed or full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            hasPlan = plan != null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setVisible(this.container7, hasPlan);
            // The plan, possibly null, is handed to populateAdapter for the inner container; the
            // outer container is hidden when the plan is null.
            ViewGroupBindings.populateAdapter(this.container, plan, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.setVisible(this.bottomLayout, notLoading);
        }
        // Runs on every pass, even when no bit of this binding is set, so pending changes in the
        // included layout are applied.
        ViewDataBinding.executeBindingsOn(progress);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // The included binding is invalidated too, so both refresh on the next pass.
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either this binding or the included one has unapplied changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (16 == variableId) {
            setPlan((PlanDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included disclaimer binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onDisclaimerChanged((TextFieldBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDisclaimerChanged(TextFieldBinding disclaimer, int fieldId) {
        // Only field id 0 counts: it sets bit 1 and returns true to report the change, while other
        // field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
}

/*
 * Binds a payment history layout whose root includes a toggle-button layout, held as header, above
 * a RecyclerView. The included binding is observed as local field 0, so its changes arrive through
 * onFieldChange into onNoDataChange, which sets bit 0x1. setExpanded sets 0x2 and invalidateAll
 * sets 0x4. executeBindings pushes expanded into the header's checked state and then always runs
 * the header's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class PaymentHistoryBinding extends RecyclerBinding {

    /**
     * The no-data layout is included into the root (slot 0) and its binding fills slot 1; slot 2
     * is the RecyclerView found by resource id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sIncludes.setIncludes(0,
            new String[] {"fragment_payment_history_no_data"},
            new int[] {1},
            new int[] {R.layout.fragment_payment_history_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364093, 2);
    }

    public PaymentHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PaymentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot used for the included header.
        super(bindingComponent, root, 1
            , (ToggleButtonBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the child lets this binding observe it and pass lifecycle changes down.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onNoDataChange(ToggleButtonBinding NoData, int fieldId) {
        // Only a whole-object change (field id 0) marks bit 0x1 and returns true to request a
        // rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(501);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean expanded = mExpanded;
        // Bit 0x1 is not in this mask, so a change reported by the header leads only to the
        // executeBindingsOn call below.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.header.setChecked(expanded);
        }
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full refresh reaches its views.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onNoDataChange((ToggleButtonBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only BR id 501 is accepted; any other id returns false.
        if (501 == variableId) {
            setExpanded((Boolean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds a root LinearLayout that includes three child layouts, and tracks which child changed so a
 * rebind cascades into the children. The static tables tell mapBindings that slots 1–3 hold the
 * included bindings and slots 4–6 hold plain views found by ID. The constructor hands those slots
 * to ContentHeaderBinding and registers each child. A field change in a child sets its own dirty
 * bit through onFieldChange. This binding applies no values itself: executeBindings clears the
 * bits and then runs the three children's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.views.layouts.HeaderContentView;

public class AutoRechargeBinding4 extends ContentHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Seven slots in all: slot 0 is the root, 1–3 are the included layouts and 4–6 are the
        // views looked up by ID.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The includes hang off the view in slot 0. The three parallel arrays pair each include
        // tag with its slot and layout resource, in the same order.
        includes.setIncludes(0,
                new String[] {"auto_recharge_edit_amount", "auto_recharge_edit_frequency_details", "auto_recharge_low_data"},
                new int[] {1, 2, 3},
                new int[] {R.layout.auto_recharge_edit_amount, R.layout.auto_recharge_edit_frequency_details, R.layout.auto_recharge_low_data});
        // Views that carry no binding tag are found by ID and given the slots that follow the
        // includes.
        viewIds = new SparseIntArray();
        viewIds.put(2131362220, 4);
        viewIds.put(2131362210, 5);
        viewIds.put(2131362374, 6);
    }

    private final LinearLayout rootLayout;

    /**
     * Bit 1 marks the frequency child, 2 the amount child, 4 the low-data child and 8 a full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    public AutoRechargeBinding4(final DataBindingComponent bindingComponent,
                                final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private AutoRechargeBinding4(final DataBindingComponent bindingComponent,
                                 final View root,
                                 final Object[] bindings) {
        // A localFieldCount of 3 matches the three children watched as local fields 0–2. The casts
        // must follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 3, (TextView) bindings[5], (HeaderContentBinding8) bindings[1], (RadioGroupFormBinding) bindings[2], (HeaderContentView) bindings[4], (Button) bindings[6], (TextCheckBoxBinding) bindings[3]);
        // Registering each child routes its rebind requests through this binding.
        setContainedBinding(this.buttonRow);
        setContainedBinding(this.detailPanel);
        setContainedBinding(this.statusBadge);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already found the layout through its tag, so the tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only field id 0, data binding's id for "all properties", marks the child dirty. Returning
     * true tells the framework that a rebind is needed.
     */
    private boolean onLowDataChanged(final TextCheckBoxBinding lowCheckBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onFrequencyChanged(final RadioGroupFormBinding switchBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onAmountChanged(final HeaderContentBinding8 statusViewBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.buttonRow);
        ViewDataBinding.executeBindingsOn(this.detailPanel);
        ViewDataBinding.executeBindingsOn(this.statusBadge);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonRow.hasPendingBindings()) {
            return true;
        }
        if (this.detailPanel.hasPendingBindings()) {
            return true;
        }
        if (this.statusBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a full invalidation replaces any earlier bits
            // with 8.
            dirtyFlags = 8;
        }
        this.buttonRow.invalidateAll();
        this.detailPanel.invalidateAll();
        this.statusBadge.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids 0–2 select the matching child handler. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onFrequencyChanged((RadioGroupFormBinding) object, fieldId);
            case 1 :
                return onAmountChanged((HeaderContentBinding8) object, fieldId);
            case 2 :
                return onLowDataChanged((TextCheckBoxBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children take the same owner, so anything they observe follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonRow.setLifecycleOwner(lifecycleOwner);
        this.detailPanel.setLifecycleOwner(lifecycleOwner);
        this.statusBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isVariableSet = true;
        return isVariableSet;
    }
}

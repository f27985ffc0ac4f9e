/*
 * Binds a row made of a LinearLayout root, an inner LinearLayout, a checkbox and two buttons, with
 * no variables. Views are located once in the constructor and handed, typed, to CheckBoxBinding2.
 * executeBindings only clears the single full-refresh bit that invalidateAll sets, so binding work
 * here amounts to reporting pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckboxRowBinding extends CheckBoxBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS;

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CheckboxRowBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: slot 0 is the root, found by tag, and slots 1 to 4 are found through the
        // VIEWS table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS));
    }

    private CheckboxRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the order 4, 3, 2, 1; each cast throws ClassCastException if the
        // layout places a different view type in that slot.
        super(bindingComponent, view, 0, (Button) bindings[4], (Button) bindings[3], (AppCompatCheckBox) bindings[2], (LinearLayout) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, even though there is no variable to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS = sparseIntArray;
        // Each put maps a view id resource to a bindings slot. Slot 0 is absent because the root
        // is found by its tag.
        sparseIntArray.put(2131363268, 1);
        sparseIntArray.put(2131362793, 2);
        sparseIntArray.put(2131362389, 3);
        sparseIntArray.put(2131362374, 4);
    }
}

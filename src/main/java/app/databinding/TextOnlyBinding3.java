/*
 * Concrete binding for a single-TextView layout that binds no variables. setVariable returns true
 * without using its value, and executeBindings only clears the dirty flag, so the view keeps
 * whatever text the layout or callers give it. The view is still mapped and its tag cleared, so it
 * can be reached through the inherited text field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextOnlyBinding3 extends TextOnlyBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsMap = null;

    // Dirty Flag
    private long dirtyFlags = -1L;

    public TextOnlyBinding3(DataBindingComponent component, View root) {
        // One tagged view is expected; slot 0 is the TextView handed to the superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includedLayouts, viewIdsMap));
    }
    private TextOnlyBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
        );
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; it keeps a pass pending until executeBindings clears it, which
            // is all hasPendingBindings reports.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write, so the pass only resets the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for a layout whose only view is one TextView at the root, in slot 0. It has no
 * bindable variables of its own, so executeBindings has nothing to apply and just clears the bit
 * that invalidateAll set. As a result hasPendingBindings reports true only between an invalidation
 * and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ModemStatusBinding2 extends SingleTextBinding3 {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray views = null;

    private long dirtyFlags = -1;

    public ModemStatusBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 1, includes, views));
    }

    private ModemStatusBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]
        );
        // The TextView is also the root view, so the tag cleared here is set again by setRootTag.
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

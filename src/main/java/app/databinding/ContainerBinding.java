/*
 * Binds a layout whose only mapped view is the root LinearLayout and which has no variables.
 * invalidateAll marks one pending bit and executeBindings only clears it, so a rebind writes
 * nothing to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends EmptyBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Views with ids
    private static final SparseIntArray viewsWithIds = null;

    // Fields
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;


    public ContainerBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings is given one slot, which holds the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The -1 field initializer is replaced by invalidateAll's 1 before any binding runs.
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 1 makes hasPendingBindings report true until the next executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, though the value is ignored and no rebind is
        // requested.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Backs the toolbar binding with the root as its only collected view. invalidateAll sets flag 1
 * and schedules a rebind. executeBindings only clears the flag. setVariable refuses every id.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout toolbar (included by the base activity containers): the root only, no variables. */
public class ToolbarBindingImpl extends ToolbarBinding {

    /**
     * Starts with every bit set, and the constructor's invalidateAll then sets it to 1.
     */
    private long pendingFlags = -1;

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        ((View) views[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings has run.
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}

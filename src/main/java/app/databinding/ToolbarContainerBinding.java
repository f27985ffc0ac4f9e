/*
 * Concrete binding for a ConstraintLayout root that includes a toolbar layout and holds a
 * FrameLayout content area. It has no variables of its own. Its work is keeping the included
 * ToolbarBinding in step by forwarding invalidation, pending-binding checks, the lifecycle owner
 * and binding execution to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ToolbarContainerBinding extends ConstraintFrameBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray views;
    private final app.databinding2.ToolbarBinding mboundView1;

    private long dirtyFlags = -1;

    static {
        // Sized for the three slots that mapBindings fills below. Slot 0, the root, contains the
        // "toolbar" layout at slot 1, and content_frame is found by id and placed in slot 2.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        views = new SparseIntArray();
        views.put(R.id.content_frame, 2);
    }

    public ToolbarContainerBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includes, views));
    }

    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.constraintContainer.setTag(null);
        this.mboundView1 = (app.databinding2.ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Invalidating the toolbar too means a full rebind of this layout also refreshes the
        // included layout.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // Runs the toolbar's pending bindings as part of this pass, after this binding's own flag
        // is cleared.
        executeBindingsOn(mboundView1);
    }
}

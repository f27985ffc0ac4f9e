/*
 * Binds a scrolling layout that includes a toolbar layout and passes lifecycle, invalidation and
 * execution on to the included binding. It has no variables of its own: setVariable returns true
 * for any id, and executeBindings only clears its flag before running the toolbar binding's
 * pending work. hasPendingBindings reports true while either this binding or the toolbar binding
 * still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding2.ToolbarBinding;

public class ToolbarContainerBinding2 extends ScrollContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 is the ConstraintLayout root, 1 the included toolbar binding, 2
        // the view with id toolbar_shadow_view (cast to NestedScrollView) and 3 the content view
        // (cast to FrameLayout).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include placed in the root, index 0, puts the toolbar layout's binding in slot 1, so
        // bindings[1] holds a ToolbarBinding rather than a View.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_shadow_view, 2);
        sViewsWithIds.put(R.id.content, 3);
    }


    private long dirtyFlags;
    @NonNull
    private final ToolbarBinding toolbarBinding;

    public ToolbarContainerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ToolbarContainerBinding2.sIncludes, ToolbarContainerBinding2.sViewsWithIds));
    }

    private ToolbarContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FrameLayout) bindings[3], (NestedScrollView) bindings[2]);
        // Starts with all bits set; the invalidateAll call below narrows it to 1.
        dirtyFlags = -1L;
        this.constraintRoot.setTag(null);
        toolbarBinding = (ToolbarBinding) bindings[1];
        // Registered as a contained binding so that it is run through executeBindingsOn during
        // this binding's pass.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The toolbar binding is invalidated as well, because it keeps its own dirty flags.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle) {
        super.setLifecycleOwner(lifecycle);
        // Passed on so the included toolbar binding observes the same lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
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
        // Runs the toolbar binding's pending work after this binding's flag has been cleared.
        executeBindingsOn(toolbarBinding);
    }
}

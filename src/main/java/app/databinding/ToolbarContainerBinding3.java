/*
 * Concrete ScrollableContentBinding that nests a toolbar layout inside its root and has no
 * variables of its own. Static tables tell mapBindings where the include sits and which ids to
 * collect. The constructor registers the included ToolbarBinding as a child, and rebinds, pending
 * checks, invalidation and the lifecycle owner are all passed on to that child.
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
import androidx.lifecycle.LifecycleOwner;

import app.R;
import app.databinding2.ToolbarBinding;

public class ToolbarContainerBinding3 extends ScrollableContentBinding {

    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Root slot 0 holds one include tagged toolbar, placed in slot 1 and inflated from
        // R.layout.toolbar. The three ids below fill slots 2 to 4, giving the five slots
        // mapBindings is asked for.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.headerView, 3);
        viewIds.put(R.id.nestedScrollView, 4);
    }

    private final ToolbarBinding mboundView1;
    private long mDirtyFlags = -1L;

    public ToolbarContainerBinding3(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ToolbarContainerBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FrameLayout) bindings[4],
                (FrameLayout) bindings[3], (NestedScrollView) bindings[2]);
        this.contentLayout.setTag(null);
        this.mboundView1 = (ToolbarBinding) bindings[1];
        // Marks this binding as the child's container, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing local is bound, so the flags are only cleared before the child runs its own
        // pending bindings.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.mboundView1);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so this returns true while the child
        // has changes even when no local bit is set.
        return this.mboundView1.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so lifecycle-aware data in the toolbar binding observes the same owner as this
        // one.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

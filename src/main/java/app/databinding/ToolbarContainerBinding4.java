/*
 * Binds a layout whose root is its only collected view, and it has no variables. invalidateAll
 * sets bit 0x1 and schedules a rebind. executeBindings clears the flags without touching any view.
 * setVariable returns false for every id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout find_my_5g_activity: the root is slot 0.
 */
public class ToolbarContainerBinding4 extends ViewDataBinding {

    /**
     * Starts with every bit set, and the constructor's invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarContainerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ToolbarContainerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result stays true from construction until the first executeBindings has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

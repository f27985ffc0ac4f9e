/*
 * Binds a profile name layout whose only captured view is a name edit text, with no variables. The
 * dirty mask has one bit, set by invalidateAll and cleared by executeBindings, so the binding is
 * pending only between a rebind request and the next execution.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.widgets.edittexts.NameEditText;

/**
 * Binding of layout profile_name_edit: the root is slot 0, the views of NameInputBinding in slots
 * 1 to 1.
 */
public class NameEditTextBinding extends NameInputBinding {

    /**
     * Starts at -1 so the binding is pending until it is first executed.
     */
    private long mDirtyFlags = -1L;

    public NameEditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the name field at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private NameEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NameEditText) bindings[1]);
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

/*
 * Maps five slots: the root, then a TextView, Button, LinearLayout and Button, passed in that
 * order to TextButtonLayoutBinding. It binds nothing. executeBindings only clears the dirty bit
 * that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_payment_extension_notes: the root is slot 0, the views of
 * TextButtonLayoutBinding in slots 1 to 3.
 */
public class ServiceInfoBinding extends TextButtonLayoutBinding {

    private long mDirtyFlags = -1L;

    public ServiceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots found by binding tags only: the root and four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ServiceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[4]);
        // Lets the library find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one bit; there are no variables to mark any other.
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
        // Every id gives false, so no variable can be set.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the bit; no view is written.
            mDirtyFlags = 0L;
        }
    }
}

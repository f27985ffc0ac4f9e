/*
 * Binds a layout whose three text views are handed to TripleTextBinding; it has no variables, so a
 * rebind only clears its single dirty bit and sets nothing on any view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.TripleTextBinding;

/**
 * Binding of layout fragment_postpaid_udd: the root is slot 0, the views of TripleTextBinding in
 * slots 1 to 3.
 */
public class FragmentPostpaidUddBindingImpl extends TripleTextBinding {

    /**
     * Starts at -1 (every bit set), so the binding counts as pending until the first
     * executeBindings; the constructor narrows it to bit 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentPostpaidUddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's tagged views into an array of 4 slots, which the
        // private constructor casts into the three TripleTextBinding fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentPostpaidUddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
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
        // No variable id is known here, so every call reports that it was not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no view depends on a variable.
            mDirtyFlags = 0L;
        }
    }
}

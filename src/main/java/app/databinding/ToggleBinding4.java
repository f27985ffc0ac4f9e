/*
 * Handles the enabled variable of the FlagBinding3 layout, whose root is its only collected view.
 * setEnabled and setVariable with id 213 store mEnabled, set bit 0x1, notify property 213 and
 * schedule a rebind. executeBindings only clears the flags and writes nothing to any view.
 * hasPendingBindings reports true until that first pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_ic_cabling_hfc_lights: the root is slot 0. Each variable is kept for
 * the screen and marks its own dirty bit; 0x2 is a full rebind.
 */
public class ToggleBinding4 extends FlagBinding3 {

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ToggleBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ToggleBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (213 == variableId) {
            // A null value or Boolean.FALSE both give false, and a value that is not a Boolean
            // throws a ClassCastException.
            setEnabled(variable != null && (Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind is queued.
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

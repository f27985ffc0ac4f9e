/*
 * Keeps a modem type and an active flag for a layout of three image views, tracking changes in a
 * dirty-bit mask (type 0x1, active 0x2, full rebind 0x4). Both setters store their value, set
 * their bit, post a property-change notice under their variable id and request a rebind.
 * executeBindings clears the mask without writing any view, so the values are only kept on the
 * base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

/**
 * Binding of layout layout_set_up_velnelor_cable_hfc: the root is slot 0, the views of
 * ModemTypeBinding3 in slots 1 to 3. Each variable is kept for the screen and marks its own dirty
 * bit; 0x4 is a full rebind.
 */
public class ModemSetupItemBinding extends ModemTypeBinding3 {

    /**
     * -1 sets every bit, so the binding counts as pending from construction until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ModemSetupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three image views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ModemSetupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Routes each of the two known ids to its setter and returns false for any other id.
        if (479 == variableId) {
            setModemType((ModemType) variable);
            return true;
        }
        if (13 == variableId) {
            // A null value becomes false, while a non-Boolean object throws ClassCastException at
            // the cast.
            setActive(variable != null && (Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModemType(@Nullable ModemType modemType) {
        this.mModemType = modemType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        this.mActive = active;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the mask is reset; no view reflects the type or the flag here.
            mDirtyFlags = 0L;
        }
    }
}

/*
 * Binds a layout whose two buttons are held by TwoButtonBinding, and keeps two labels, each with
 * its own dirty bit: 0x1 for the primary label and 0x2 for the secondary one. Each label setter
 * stores its value and requests a rebind. executeBindings clears the flags without writing the
 * labels to the buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout usage_popup_buy_more_data_confirm: the root is slot 0, the views of
 * TwoButtonBinding in slots 1 to 2. Each variable is kept for the screen and marks its own dirty
 * bit; 0x4 is a full rebind.
 */
public class DualButtonBinding extends TwoButtonBinding {

    private long mDirtyFlags = -1L;

    public DualButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root at 0 and the two buttons at 1 and 2, which the
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DualButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button in slot 1 is passed first, so the argument order ties each slot to one of
        // TwoButtonBinding's fields.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]);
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
        // Returns false for every id, so the labels can be set only through the typed setters.
        return false;
    }

    @Override
    public void setPrimaryLabel(@Nullable String primaryLabel) {
        this.mPrimaryLabel = primaryLabel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondaryLabel(@Nullable String secondaryLabel) {
        this.mSecondaryLabel = secondaryLabel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

/*
 * Stores a label and an icon for a layout whose only mapped view is the root. Each setter keeps
 * its value, sets its own bit (0x1 for label, 0x2 for icon), notifies observers and requests a
 * rebind. setVariable routes ids 437 and 301 to these setters. executeBindings only clears the
 * mask, so this class writes neither value to a view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_dual_sim_info_box: the root is slot 0. Each variable is kept for the
 * screen and marks its own dirty bit; 0x4 is a full rebind.
 */
public class IconTextBinding2 extends DrawableBinding {

    private long mDirtyFlags = -1L;

    public IconTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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
        if (437 == variableId) {
            // The casts throw ClassCastException for a value of the wrong type. A null passes
            // through and clears the stored value.
            setLabel((String) variable);
            return true;
        }
        if (301 == variableId) {
            setIcon((Drawable) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matches. Observers of label therefore hear of
        // every change, whichever way it was made.
        notifyPropertyChanged(437);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

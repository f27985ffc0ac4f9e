/*
 * Keeps one boolean, visible, for a layout whose only mapped child is a HeaderContentView. Setting
 * it records the change in a dirty mask and requests a rebind, either directly through setVisible
 * or through setVariable with id 842. executeBindings only clears the mask, so this class never
 * pushes the stored value to a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout roaming_rate_view_bcc_item: the root is slot 0, the views of
 * HeaderContentBinding9 in slots 1 to 1. Each variable is kept for the screen and marks its own
 * dirty bit; 0x2 is a full rebind.
 */
public class HeaderContentBinding6 extends HeaderContentBinding9 {

    private long mDirtyFlags = -1L;

    public HeaderContentBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the header view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private HeaderContentBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[1]);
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
        if (842 == variableId) {
            // A null value is read as false instead of being unboxed, which would throw a
            // NullPointerException.
            setVisible(variable != null && (Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 842, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(842);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

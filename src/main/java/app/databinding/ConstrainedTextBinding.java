/*
 * Tracks a caption for layout row_payment_detail_total with a dirty-flag word. setCaption stores
 * the text, sets bit 0x1 and requests a rebind. executeBindings clears every bit and writes to no
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout row_payment_detail_total: the root is slot 0. Each variable is kept for the
 * screen and marks its own dirty bit; 0x2 is a full rebind.
 */
public class ConstrainedTextBinding extends CaptionBinding {

    /**
     * All bits start set until invalidateAll sets the flags to 0x2, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ConstrainedTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is mapped, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ConstrainedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // This ties the binding to its root view for later lookup.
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
        // No id is handled, so the caption can be set only through setCaption.
        return false;
    }

    @Override
    public void setCaption(@Nullable String caption) {
        this.mCaption = caption;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike the text setter in ConstraintTextBinding, this sends no property notification
        // before rebinding.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Example: after setCaption the flags are 0x2 | 0x1 = 0x3, and this sets them to 0.
            mDirtyFlags = 0L;
        }
    }
}

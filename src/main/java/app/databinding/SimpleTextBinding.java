/*
 * Binds the rate finder header. The constructor hands the header view in slot 1 to the superclass
 * and queues a bind. setRate stores the rate and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears both bits without writing to any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.moa.roaming.ratefinder.RoamXRateItem;
import au.com.velnelor.express.views.layouts.HeaderContentView;

/**
 * Binding of layout roaming_rate_finder_header: the root is slot 0, the views of
 * RateFinderHeaderBinding in slots 1 to 1. Each variable is kept for the screen and marks its own
 * dirty bit; 0x2 is a full rebind.
 */
public class SimpleTextBinding extends RateFinderHeaderBinding {

    /**
     * Begins with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SimpleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the header view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeaderContentView) bindings[1]);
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
        // No variable id is matched, so every value sent through this generic path is refused; a
        // rate has to go through setRate.
        return false;
    }

    @Override
    public void setRate(@Nullable RoamXRateItem rate) {
        this.mRate = rate;
        synchronized (this) {
            // Uses OR so that a rate set while a full rebind is pending keeps 0x2; for example,
            // 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags to zero, so hasPendingBindings reports false until the next set or
            // invalidate.
            mDirtyFlags = 0L;
        }
    }
}

/*
 * Binds one boolean, enabled, to the visibility of the layout's only view, the root LinearLayout.
 * setEnabled sets dirty bit 1 and invalidateAll sets bit 2. executeBindings takes a snapshot of
 * the bits under the lock, clears them, and passes enabled to ViewBindingAdapters.setVisible when
 * either bit is set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ToggleBinding6 extends FlagBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public ToggleBinding6(DataBindingComponent bindingComponent, View view) {
        // A single slot is used, because the root is the only view that mapBindings collects.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ToggleBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // This runs under the same lock as the read-and-clear in executeBindings, so a value set
        // during a rebind keeps its bit for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean enabled = this.enabled;
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView0, enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assigned bit 2 is inside mask 3, so the next rebind reapplies visibility.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 838 is the only id accepted. A null value throws when it is unboxed for setEnabled.
        if (838 != i) {
            return false;
        }
        setEnabled((Boolean) obj);
        return true;
    }
}

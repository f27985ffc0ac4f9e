/*
 * Binds one boolean, busy, to a layout with two BottomNavigationView bars, a progress bar and a
 * divider, and shows exactly one of the two bars at a time. setBusy or setVariable stores the
 * value in the inherited loading field, marks bit 0x1 dirty and requests a rebind, while
 * invalidateAll marks bit 0x2 to force every binding. executeBindings then copies and clears the
 * flags under the lock and sets visibility from that copy.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavBinding extends MainNavBinding {
    private static final IncludedLayouts includedLayouts;

    /**
     * The loading indicator and the divider are found by id into slots 3 and 4. The root and both
     * bars are found by their layout tags.
     */
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.loading_indicator_bottom, 3);
        viewIdMap.put(R.id.nav_bar_divider, 4);
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
    public BottomNavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private BottomNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[1]
            , (BottomNavigationView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[3]
            , (View) bindings[4]
        );
        this.primaryNav.setTag(null);
        this.secondaryNav.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only the full-rebind bit and schedules the first
        // pass, so the bars get a visibility even if busy is never assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 370 must carry a non-null Boolean, because a null fails on unboxing and any other
        // type fails the cast. Any other id returns false and stores nothing.
        if (370 == variableId) {
            setBusy((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setBusy(boolean Busy) {
        this.loading = Busy;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean busy = this.loading;
        boolean busyBoolean = false;

        // Either bit, 0x1 or 0x2, redoes both bars. Example: setBusy(true) leaves the flags at
        // 0x1, so primaryNav is hidden and secondaryNav is shown; setBusy(false) reverses them.
        if ((dirtyFlags & 0x3L) != 0) {
                busyBoolean = !busy;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.primaryNav, busyBoolean);
            ViewBindingAdapters.setVisible(this.secondaryNav, busy);
        }
    }
}

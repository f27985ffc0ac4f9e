/*
 * Fills a container view from an item (a MenuAdapter) and a status (an ItemClickListener), and
 * sets fixed content descriptions. setItem sets bit 0x1 and setStatus sets 0x2; each notifies its
 * property and requests a rebind, and invalidateAll sets 0x4. executeBindings applies the
 * descriptions only on a full rebind. It calls ViewGroupBindings.populateAdapter with both current
 * values whenever either variable or the full-rebind bit is dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewGroupBindings;

public class InfoContentBinding extends InfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // One view id maps to slot 3, which the constructor passes to the superclass as an
        // InfoContentView.
        sViewsWithIds.put(2131363259, 3);
    }
    // one bit per variable, 0x4 requests a full rebind
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    @Override
    public void setItem(@Nullable au.com.velnelor.express.moa.adapters.MenuAdapter Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 16 is the item's variable id, the same one setVariable dispatches on.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable app.binding.ViewGroupBindings.ItemClickListener Status) {
        this.status = Status;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 450 is the status's variable id, the same one setVariable dispatches on.
        notifyPropertyChanged(450);
        super.requestRebind();
    }
    @NonNull
    private final android.widget.TextView titleView;

    public InfoContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length. Slot 0 is the root, slot 1 is titleView, and slots 2 and 3 go to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InfoContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , ((au.com.velnelor.express.views.layouts.InfoContentView) bindings[3])
                , ((android.widget.LinearLayout) bindings[2]));
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 16 and 450 are accepted, and other ids return false. A value of the wrong type
        // fails the cast.
        if (16 == variableId) {
            setItem((au.com.velnelor.express.moa.adapters.MenuAdapter) variable);
        }
        else if (450 == variableId) {
            setStatus((app.binding.ViewGroupBindings.ItemClickListener) variable);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are read even when only one has changed, because populateAdapter always
        // receives both.
        au.com.velnelor.express.moa.adapters.MenuAdapter item = this.item;
        app.binding.ViewGroupBindings.ItemClickListener status = this.status;
        // The content descriptions are fixed formatted resources, so they are set only on a full
        // rebind, and only when the build SDK level is at least 4.
        if ((dirtyFlags & 0x4L) != 0) {
            if ((getBuildSdkInt() >= 4)) {
                this.titleView.setContentDescription(titleView.getResources().getString(2131951658, titleView.getResources().getString(2131951807)));
                this.container.setContentDescription(container.getResources().getString(2131951656, container.getResources().getString(2131952491)));
            }
        }
        // 0x7 covers the item, status and full-rebind bits. For example, setting only the status
        // gives flags 0x2, so populateAdapter runs with the stored item and the new status.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewGroupBindings.populateAdapter(this.container, item, status);
        }
    }
}

/*
 * Binds a tab's title string into its title view; the badge view is only looked up, never written
 * here. setTitle stores the value, sets bit 0x1 and requests a rebind, and executeBindings later
 * takes and clears the flags under the lock, writing the text when either bit is set. Because the
 * constructor's invalidateAll sets 0x2, the first pass writes whatever mTitle holds, null if
 * setTitle was never called.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import res.Id2;

/**
 * Binding of view_tab_item. Dirty bits: 0x1 title, 0x2 full rebind.
 */
public class ViewTabItemBinding extends TabItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the title and the badge are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id2.title, 1);
        sViewsWithIds.put(Id2.badge, 2);
    }

    public ViewTabItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewTabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setTitle that arrives during the pass sets 0x1
            // again and gets its own later pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.title (11) is accepted; any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }
}

package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.view.MeasureChildViewPager;

import com.google.android.material.tabs.TabLayout;

import res.Id2;

/**
 * Binding of view_single_tab: the tab strip over its pager. It has no variables; one dirty bit
 * tells hasPendingBindings that a pass is due after construction or invalidateAll.
 */
public class ViewSingleTabBinding extends TabPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the strip and the pager are found by id (the pager needs one to
        // hold its fragments).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id2.tabLayout, 1);
        sViewsWithIds.put(Id2.viewPager, 2);
    }

    public ViewSingleTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewSingleTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (MeasureChildViewPager) bindings[2]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

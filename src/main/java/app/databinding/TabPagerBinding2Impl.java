/*
 * Binds the tab pager layout. A header holds the title and subtitle, and the content holds the
 * pager and its tabs. The six views are found by id and handed to the superclass. The layout has
 * no variables, so each bind only clears the dirty flag, and the screen fills the views itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout tab_pager (the eSIM guide): header with title and subtitle, then the content
 * with the guide pager and its tabs. No variables; the screen fills the views.
 */
public class TabPagerBinding2Impl extends TabPagerBinding2 {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots, so views without a binding tag can still be found.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot that the constructor reads; for example, R.id.pager goes to slot
        // 3 and is cast to ViewPager2. Slot 0 is left for the root, so the values start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
    }

    private long mDirtyFlags = -1L;

    public TabPagerBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views named in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match both the slot numbers in sViewsWithIds and the
        // superclass parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2],
                (ViewPager2) bindings[3], (TabLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the root tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

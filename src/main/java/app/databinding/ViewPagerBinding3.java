/*
 * Shows or hides the root layout of a pager screen according to one boolean input. setSwipeEnabled
 * stores the value, sets bit 0x1 and requests a rebind. executeBindings then clears the flags and,
 * when that bit or the full-refresh bit 0x2 is set, makes the root visible only if the value is
 * true. The pager and its two side images go to the parent type and are not updated here.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.view.MeasureChildViewPager;

public class ViewPagerBinding3 extends PagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids promo_pager, left_image and right_image map to slots 1, 2 and 3, which are
        // passed to the parent; slot 0 is the root layout.
        sViewsWithIds.put(R.id.promo_pager, 1);
        sViewsWithIds.put(R.id.left_image, 2);
        sViewsWithIds.put(R.id.right_image, 3);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll call sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public ViewPagerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (MeasureChildViewPager) bindings[1]
                , (ImageView) bindings[3]
        );
        // initialize components
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which falls inside mask 0x3, so a full refresh re-applies visibility
            // even when swipeEnabled never changed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (838 == variableId) {
            // The Boolean is unboxed into setSwipeEnabled's boolean parameter, so a null variable
            // throws NullPointerException.
            setSwipeEnabled((Boolean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

        @Override
        public void setSwipeEnabled(boolean swipeEnabled) {
            // Stores the value before setting bit 0x1, so the next pass reads the new value.
            this.mSwipeEnabled = swipeEnabled;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(838);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean swipeEnabled = this.mSwipeEnabled;

        // Example: setSwipeEnabled(false) sets bit 0x1, and the next pass hides the root layout
        // through ViewBindingAdapters.setVisible.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, swipeEnabled);
        }
    }
}

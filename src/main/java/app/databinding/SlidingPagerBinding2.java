/*
 * Binds a layout holding a strip, a pager and previous and next arrow images, driven by one
 * variable, showArrows, which sets the visibility of both arrows together. The setter stores the
 * value, marks bit 0x1 and schedules a rebind. executeBindings takes and clears the bits under the
 * lock, and applies the visibility when showArrows or the full-refresh bit 0x2 is set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class SlidingPagerBinding2 extends SlidingPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4, the strip and the pager, are found by view id. Slots 1 and 2 are the
        // tagged arrow images.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362265, 3);
        sViewsWithIds.put(2131362266, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SlidingPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SlidingPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.widgets.SlidingTextStrip) bindings[3]
            , (au.com.velnelor.express.views.view.MeasureChildViewPager) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.previousArrow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextArrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x2. The update test 0x3 includes that bit, so both
                // arrows are written right after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A null value throws NullPointerException when it is unboxed
        // to boolean.
        if (414 == variableId) {
            setShowArrows((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowArrows(boolean ShowArrows) {
        this.mShowArrows = ShowArrows;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(414);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter call made during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showArrows = mShowArrows;

        // Example: after setShowArrows(false) the bits are 0x1, and 0x1 & 0x3 is nonzero, so both
        // arrows are hidden with the same value.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.previousArrow, showArrows);
            ViewBindingAdapters.setVisible(this.nextArrow, showArrows);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showArrows
        flag 1 (0x2L): null
    flag mapping end*/
}

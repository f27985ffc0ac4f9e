/*
 * Binds a scroll view holding a pager, its circle indicator and a button, with no variables.
 * Construction maps four slots, gives slots 1 to 3 to the parent and keeps the scroll view. It
 * then calls invalidateAll, which marks bit 0x1. The next pass sees that bit and calls setVisible
 * with true on the scroll view, and later passes do nothing until invalidateAll runs again.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import au.com.velnelor.express.views.widgets.CirclePageIndicator;

public class ScrollPagerBinding extends CarouselBinding {
    
    public ScrollPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScrollPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to Button, slot 1 to ViewPager and slot 2 to CirclePageIndicator; a view
        // of another type in any of those slots fails the cast.
        super(bindingComponent, root, 0, (Button) bindings[3]
            , (ViewPager) bindings[1]
            , (CirclePageIndicator) bindings[2]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    ViewBindingAdapters.setVisible(this.scrollView, true);
        }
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
    public boolean setVariable(int variableId, Object value) {
        // Ignores every variable id and reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(au.com.velnelor.express.R.id.pager, 1);
        sViewsWithIds.put(au.com.velnelor.express.R.id.indicator, 2);
        // Slot 3 is keyed by a raw id instead of an R.id field.
        sViewsWithIds.put(2131362414, 3);
    }
    private final ScrollView scrollView;
}

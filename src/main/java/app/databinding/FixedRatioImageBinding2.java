/*
 * Concrete binding for a layout with a root LinearLayout, one fixed-ratio image view and no bound
 * expressions. The constructor resolves both views through mapBindings, then marks everything
 * dirty so a rebind is requested. executeBindings only clears the dirty bits because there is
 * nothing to apply, and hasPendingBindings reports whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.R;

public class FixedRatioImageBinding2 extends FixedRatioImageBinding {

    /**
     * There are no included layouts. sViewsWithIds maps the image view's id to slot 1 of the
     * bindings array, and slot 0 holds the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fixed_image_view, 1);
    }
    private final LinearLayout mboundView0;

    public FixedRatioImageBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the inflated root, and the private constructor
        // then casts its entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FixedRatioImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.widgets.FixedRatioImageView) bindings[1]
            );
        // The root LinearLayout is kept privately; only the image view is passed to the
        // superclass.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set, and invalidateAll resets it to 0x1 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

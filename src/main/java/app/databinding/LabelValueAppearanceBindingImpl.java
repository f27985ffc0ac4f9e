/*
 * Binds a layout whose only bound view is a LabelValueAppearanceView at the root, exposed through
 * the base class as rateView. It declares no variables of its own. setVariable reports true for
 * any id without storing anything, and executeBindings only clears the dirty flags, so a rebind
 * changes no view.
 */
package app.databinding;

import android.view.View;

import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public class LabelValueAppearanceBindingImpl extends RateValueBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LabelValueAppearanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There is a single slot, holding the root view itself, cast to LabelValueAppearanceView
        // for the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LabelValueAppearanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LabelValueAppearanceView) bindings[0]
            );
        this.rateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it makes hasPendingBindings report true until
                // executeBindings clears it.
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
        boolean variableSet = true;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

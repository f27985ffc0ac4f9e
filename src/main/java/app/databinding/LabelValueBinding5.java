/*
 * Holds one label-value view, passed to the parent, and binds no variables. executeBindings only
 * clears the dirty bits, so binding never changes the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public class LabelValueBinding5 extends LabelValueBinding4 {


    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Only bit 1 is used, as the full-rebind bit set by invalidateAll. Once executeBindings clears
     * it, hasPendingBindings reports false.
     */
    private long dirtyFlags = -1L;


    public LabelValueBinding5(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includedLayouts, viewsWithIds));
    }

    private LabelValueBinding5(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (LabelValueAppearanceView) bindings[0]);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

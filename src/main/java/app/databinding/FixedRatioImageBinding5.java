/*
 * Concrete binding for a layout with a FixedRatioImageView inside a LinearLayout root. It declares
 * no variables, so executeBindings has nothing to write and only clears the dirty flag.
 * invalidateAll sets bit 0x1 and requests a rebind, so hasPendingBindings reports true from
 * construction until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;

public class FixedRatioImageBinding5 extends FixedImageBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The view with this id goes to slot 1, which the constructor hands to the base class as
        // the image view.
        viewIdMap.put(2131362080, 1);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public FixedRatioImageBinding5(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root layout and slot 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private FixedRatioImageBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FixedRatioImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist: the constructor passes 0 local fields to the base class.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
            Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

}

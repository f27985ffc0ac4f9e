/*
 * Binds a layout whose root is a ConstraintLayout holding a button, a label and a button
 * container, and applies no variables. The public constructor maps four view slots, hands slots 1
 * to 3 to the parent and keeps slot 0 as rootLayout. It then marks one dirty bit, which
 * executeBindings only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  class ConstraintButtonBinding extends ActionTextBinding {
    
    public ConstraintButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 3 are found by the ids in sViewsWithIds; slot 0 becomes rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConstraintButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only clears the flag that invalidateAll set.
            mDirtyFlags = 0;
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
        // Accepts any id and value without storing them; there is no variable field to store into.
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

    /**
     * The all-ones start value is replaced by 0x1 from invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(au.com.velnelor.express.R.id.button, 3);
        sViewsWithIds.put(au.com.velnelor.express.R.id.label, 2);
        sViewsWithIds.put(au.com.velnelor.express.R.id.button_layout, 1);
    }
    private final ConstraintLayout rootLayout;
}

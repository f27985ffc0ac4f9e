/*
 * Binds a simple text layout with no variables. The label TextView goes to the superclass, the
 * root LinearLayout is kept here, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;

public class SimpleTextBinding5 extends SingleTextBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The label takes slot 1 and the root takes slot 0, giving the array size of 2.
        sViewsWithIds.put(R.id.label_simple_text, 1 );
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SimpleTextBinding5(@Nullable DataBindingComponent b,
            View v) {
        this(b,v,  mapBindings(b, v, 2, sIncludes, sViewsWithIds) );
    }

    private SimpleTextBinding5(DataBindingComponent b, View v, Object[] o) {
        super(b, v, 0
            , (android.widget.TextView) o[1]
        );
        this.rootLayout = (LinearLayout) o[0];
        // Clears the root's tag after mapping so the binding marker does not remain on the view.
        this.rootLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit exists, and hasPendingBindings reports true until the
                // next pass clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is what makes hasPendingBindings return false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}

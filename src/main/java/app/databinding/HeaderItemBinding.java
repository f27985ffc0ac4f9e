/*
 * Binds a header row layout that declares no variables. The constructor maps four view slots,
 * passes three to the superclass, keeps the root LinearLayout and marks itself dirty.
 * executeBindings only clears mDirtyFlags, so a rebind changes no view.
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

public class HeaderItemBinding extends LabelPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3, and the root takes slot 0, which is why the array size
        // passed to mapBindings is 4.
        sViewsWithIds.put(R.id.warning_icon, 1 );
        sViewsWithIds.put(R.id.owp_container, 2 );
        sViewsWithIds.put(R.id.warning_text, 3 );
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HeaderItemBinding(@Nullable DataBindingComponent b,
            View v) {
        this(b,v,  mapBindings(b, v, 4, sIncludes, sViewsWithIds) );
    }

    private HeaderItemBinding(DataBindingComponent b, View v, Object[] o) {
        super(b, v, 0
            , (android.widget.TextView) o[2]
            , (android.widget.ImageView) o[1]
            , (android.widget.TextView) o[3]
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
                // Sets only the invalidateAll bit. hasPendingBindings then reports true until the
                // next executeBindings clears it.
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
        // There are no observed fields, so no change notification is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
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

/*
 * Binds a static label with no variables. Its only work is setting the label's content description
 * on the first bind, using a format resource filled with another string resource. The
 * constructor's invalidateAll sets bit 1, and executeBindings clears the flags and applies the
 * description when that bit is present and the build SDK level is 4 or higher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;

public class SimpleTextBinding3 extends EmptyLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id; the two slots hold the root layout and the label.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null ;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView label;
    @NonNull
    private final LinearLayout rootLayout;

    public SimpleTextBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SimpleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is set only by invalidateAll, so the description is built again only on a full
        // refresh.
        if ((dirtyFlags & 1L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.label.setContentDescription(this.label.getResources().getString(R.string.curve_empty_format, this.label.getResources().getString(R.string.tap_toadd)));
        }

    }
}

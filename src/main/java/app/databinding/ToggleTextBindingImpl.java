/*
 * Binds a layout with one label to a single enabled flag, which is passed to
 * ViewBindingAdapters.setVisible for the container. The label text is a fixed string resource,
 * applied through TextAttributeAdapter only on a full refresh. setEnabled marks bit 0x1 and
 * invalidateAll marks 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ToggleTextBindingImpl extends FlagBinding5  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INTS = null;

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView label;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ToggleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: index 0 is the container and index 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_INTS));
    }
    private ToggleTextBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 838 maps to setEnabled. A null value fails when it is unboxed to boolean.
        if (838 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;

        // 0x3 is the enabled bit or the all bit.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindingAdapters.setVisible(this.container, enabled);
        }
        // Only the all bit, set by the constructor's invalidateAll, reapplies the label, because
        // its text depends on no variable. setEnabled alone leaves the label untouched.
        if ((dirtyFlags & 0x2L) != 0) {

                TextAttributeAdapter.setTextValue(this.label, this.label.getResources().getString(2131958819), null);
        }
    }

}

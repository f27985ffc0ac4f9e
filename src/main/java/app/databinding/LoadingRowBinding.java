/*
 * Binds a single container whose visibility follows a selected flag. setSelected stores the flag,
 * sets bit 1 and requests a rebind, and executeBindings then shows or hides the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;

public class LoadingRowBinding extends SelectedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;

    private long dirtyFlags = -1;

    public LoadingRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped: the root container in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LoadingRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        // Mask 3 covers a selected change (bit 1) and full invalidation (bit 2); until setSelected
        // is called the flag is false, so the first pass hides the container.
        if ((dirtyFlags & 3L) != 0) {
            ViewBindingAdapters.setVisible(container, selected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the first pass apply the current flag.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (838 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

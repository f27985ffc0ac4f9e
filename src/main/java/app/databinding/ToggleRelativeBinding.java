/*
 * Binds a layout whose root RelativeLayout is shown or hidden by one checked flag. setChecked
 * stores the flag, ORs 0x1 into mDirtyFlags and requests a rebind, while invalidateAll replaces
 * the flags with 0x2. executeBindings copies and clears the flags under the lock, then applies
 * visibility if either bit was set. The image view passed to the parent is only captured, never
 * bound.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ToggleRelativeBinding extends CheckableIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // One image view is found by id and put in slot 1; slot 0 holds the root layout.
        sViewsWithIds.put(2131364017, 1);
    }

    public ToggleRelativeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToggleRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending setter bit, but 0x2 alone still triggers
            // the visibility update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (838 == variableId) {
            // Variable id 838 is cast to Boolean and unboxed, so passing null throws a
            // NullPointerException.
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean checked = this.checked;
        // Either bit in 0x3 is enough; the root is shown when checked is true and hidden
        // otherwise.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(mboundView0, checked);
        }
    }
}

/*
 * Shows or hides the root LinearLayout from a single boolean. setSelected stores the value, sets
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2 instead. executeBindings applies the
 * visibility whenever either bit is present.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingAdapters;

public class ImageVisibilityBinding extends ImageToggleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toggleIcon id to slot 1, so mapBindings places that image view in bindings[1] for
     * the parent constructor, even though no expression here updates it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggleIcon, 1);
    }
    // views
    private final android.widget.LinearLayout root;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2, so the
     * binding counts as pending from creation.
     */
    private long mDirtyFlags = -0x1L;

    public ImageVisibilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 /* 0 pending bindings... */, (android.widget.ImageView) bindings[1])
;
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (838 == variableId) {
            // A null Boolean throws when it is unboxed into the boolean parameter. Any other
            // variable id is rejected with false and leaves the state unchanged.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setSelected queues a new pass
            // rather than being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;

        // Mask 0x3 covers both a changed flag and a full refresh. For example, right after
        // construction the flags are 0x2, and the root still gets the default false.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.root, selected);
        }
    }
}

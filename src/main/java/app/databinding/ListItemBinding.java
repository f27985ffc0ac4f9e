/*
 * Fills a LinearLayout container from a MenuAdapter and an item click listener by handing both to
 * ViewGroupBindings.populateAdapter. setAdapter and setItem each record their own dirty bit and
 * request a rebind, and invalidateAll sets the constant bit. executeBindings takes and clears the
 * bits under the lock and repopulates whenever any of the three bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;

public class ListItemBinding extends ItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;

        // With no includes and no id-only views, the one slot is the tagged root.
        VIEW_IDS = null;
    }

    public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view itself is the container passed to the superclass.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 16 and 450 match the ids announced by setAdapter and setItem; other ids return false.
        if (16 == variableId) {
            setAdapter((au.com.velnelor.express.moa.adapters.MenuAdapter) variable);
        }
        else if (450 == variableId) {
            setItem((ViewGroupBindings.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable au.com.velnelor.express.moa.adapters.MenuAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ViewGroupBindings.ItemClickListener Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.adapters.MenuAdapter adapter = this.adapter;
        ViewGroupBindings.ItemClickListener item = this.item;
        // Mask 0x7 covers all three bits, so changing either value repopulates with both current
        // values, nulls included.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewGroupBindings.populateAdapter(this.container, adapter, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): item
        flag 2 (0x4L): constant bindings
    flag mapping end*/
}

/*
 * Fills the container from a MenuAdapter and a click listener, and rebuilds it when either of them
 * changes. The setters set bits 0x1 (adapterItem), 0x2 (selected) and 0x4 (clickListener), and
 * each requests a rebind. executeBindings calls ViewGroupBindings.populateAdapter when any bit in
 * 0xD is set. setVariable reaches only selected (id 647) and clickListener (id 115); the adapter
 * is set through setAdapterItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings.ItemClickListener;
import au.com.velnelor.express.moa.adapters.MenuAdapter;

/**
 * Binding of layout fragment_activation_keep_number: the root is slot 0, the views of
 * ListItemBinding2 in slots 1 to 3. Each variable is kept for the screen and marks its own dirty
 * bit; 0x8 is a full rebind.
 */
public class ItemDetailsBinding extends ListItemBinding2 {

    private long mDirtyFlags = -1L;

    public ItemDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, two TextViews at 1 and 2, and the LinearLayout at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (647 == variableId) {
            // A null value is read as false instead of being unboxed.
            setSelected(variable != null && (Boolean) variable);
            return true;
        }
        if (115 == variableId) {
            setClickListener((ItemClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapterItem(@Nullable MenuAdapter adapterItem) {
        // Unlike the other two setters, this one sends no property-change notification.
        this.adapterItem = adapterItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(647);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable ItemClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0xD is 0x1 | 0x4 | 0x8: the adapter, the listener or a full rebind. After setSelected
        // alone the mask is 0x2, and 0x2 & 0xD is 0, so the container is not rebuilt.
        if ((dirtyFlags & 0xDL) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.container, adapterItem, clickListener);
        }
    }
}

/*
 * Fills the root LinearLayout from an ActivationDetailAdapter through
 * ViewGroupBindings.populateAdapter, with no click listener. setItem stores the adapter and
 * requests a rebind. setVariable accepts no id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings;
import fetchtv.ActivationDetailAdapter;

/**
 * Binding of layout subtitle_details: the Fetch TV activation list, whose root holds a row of the
 * adapter for each set-top box. The layout has no image, so image stays null.
 */
public class ItemImageBindingImpl extends ItemImageBinding {

    private long mDirtyFlags = -1L;

    public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself serves as the container, and the second view argument is passed as null.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind value is 0x1, the same bit that setItem sets, so the mask cannot
            // tell the two apart. executeBindings does not test the mask in any case.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setItem(@Nullable ActivationDetailAdapter item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass, whichever bits were set, so any rebind repopulates the container,
        // even when item is null.
        ViewGroupBindings.populateAdapter(this.container, item, null);
    }
}

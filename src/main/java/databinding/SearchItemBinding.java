/*
 * Binds one suggestion row, whose root TextView shows label. setLabel stores the text, raises bit
 * 1 and schedules a rebind, and executeBindings copies label into the view when that bit was
 * pending. loading is only stored and read back; this class never marks it dirty or shows it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one row of the address suggestions (layout list_item_address_search): the row's text is
 * its label. loading is true on every row but the last while more matches may follow.
 */
public class SearchItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressItem;

    @Bindable
    protected String label;

    @Bindable
    protected boolean loading;

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets it to 1.
     */
    private long pendingFlags = -1;

    public SearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself, so the row's only view is the TextView the binding works on.
        this.addressItem = (TextView) views[0];
        this.addressItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            // Bit 1 is the only bit this binding checks; it stands for label.
            pendingFlags |= 1L;
        }
        super.requestRebind();
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public void setLoading(boolean loading) {
        // No dirty bit is raised and no rebind is scheduled, so changing loading alters nothing on
        // screen through this binding.
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // label and loading are reached only through their setters, because no variable id maps to
        // them.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Taking and clearing the bits together means a setLabel that runs during this pass
            // raises the bit again for the next pass instead of being lost.
            pendingFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            // A null label clears the text, since TextView.setText treats null as empty.
            addressItem.setText(label);
        }
    }
}

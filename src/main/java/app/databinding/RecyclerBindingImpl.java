/*
 * Maps the recycler layout: the LinearLayout root in slot 0 and the item_list RecyclerView, found
 * by id, in slot 1; the header slot of RecyclerBinding gets null. It binds nothing. setExpanded
 * only stores its flag, and executeBindings only clears the dirty bit. Filling the list is left to
 * whoever holds the RecyclerView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.R;

/**
 * The binding of recycler (the rows of the For You and offers sections): the list found by its id;
 * the layout includes no header.
 */
public class RecyclerBindingImpl extends RecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * item_list carries no binding tag, so it is mapped by id into slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_list, 1);
    }

    private long mDirtyFlags = -1L;

    public RecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null fills the header slot, since this layout has none, and the list from slot 1 follows
        // it.
        super(bindingComponent, root, 0, null, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // No bit and no rebind; no pass reads the flag.
        this.mExpanded = expanded;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit stands for a full rebind; no setter marks any other.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id gives false, so no variable can be set generically.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the bit; no view is written.
            mDirtyFlags = 0;
        }
    }
}

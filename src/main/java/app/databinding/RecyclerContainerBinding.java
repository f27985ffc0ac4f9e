/*
 * Binds a layout that holds a RecyclerView, found by id at slot 1, inside a LinearLayout at slot
 * 0. It has no binding expressions, so executeBindings only clears the dirty bits set by
 * invalidateAll. setRecyclerAdapter, reached through variable id 16, only stores the listener in
 * the inherited items field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import swipe.ActionListener;

public class RecyclerContainerBinding extends ItemListBinding2 {

    private final LinearLayout containerLayout;
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The RecyclerView carries no binding tag, so it is found by this view id. Two slots are
        // mapped in total.
        viewIds.put(R.id.recycler_item_list_recycler, 1);
    }
    public RecyclerContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private RecyclerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings returns true only from here until the next executeBindings
                // clears the bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setRecyclerAdapter((ActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bits without reading them, because no view in this layout depends on a
        // variable.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Marks no dirty bit and requests no rebind, so this call refreshes no views.
     */
    public void setRecyclerAdapter(ActionListener RecyclerAdapter) {
        this.items = RecyclerAdapter;
    }
}

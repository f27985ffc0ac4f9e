/*
 * Binds the action menu layout by looking up its four views by id and passing them to
 * ActionMenuBinding. No variable is bound: setVariable refuses every id, and executeBindings only
 * clears pendingFlags. invalidateAll sets flag 1 and schedules a rebind, so hasPendingBindings
 * stays true until the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.R;

public class ActionMenuBindingImpl extends ActionMenuBinding {

    /**
     * Starts with every bit set, and the constructor's invalidateAll then sets it to 1.
     */
    private long pendingFlags = -1;
    private static final IncludedLayouts includedLayouts = null;

    /** Slot 0 is the root; the other views are found by id. */
    private static final SparseIntArray viewIdToIndex;
    static {
        // Each id is mapped to a slot index, and those indexes must match the casts in the private
        // constructor.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title_text, 1);
        viewIdToIndex.put(R.id.caption_text, 2);
        viewIdToIndex.put(R.id.link_text, 3);
        viewIdToIndex.put(R.id.menu_list, 4);
    }

    public ActionMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private ActionMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The casts follow the base constructor's order: title, caption, link, then the
        // RecyclerView.
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (TextView) views[3],
                (RecyclerView) views[4]);
        ((View) views[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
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
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}

/*
 * Binds a collapsible list section. The expanded flag shows or hides the container, and on a full
 * refresh two text views receive fixed resource strings through TextAttributeAdapter. setExpanded,
 * also reached through setVariable id 702, sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits under the lock, then updates only the views those
 * bits cover.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class RecyclerBinding4 extends RecyclerListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Maps one layout view id to slot 3, which becomes the RecyclerView handed to the super
        // constructor.
        viewIdsMap.put(2131364345, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView emptyText;

    // holder for flags
    private long dirtyFlags = -1;

    public RecyclerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 container, 1 emptyText, 2 the TextView the super constructor stores as
        // emptyView, 3 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private RecyclerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[1];
        this.emptyText.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh is 0x2 alone. The visibility mask 0x3 includes it, so the container's
            // visibility is reapplied as well.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (702 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(702);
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
            // Taking and zeroing the bits under the lock keeps a concurrent setExpanded from being
            // lost; that call sets a fresh bit and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expanded = this.expanded;

        java.lang.String emptyViewResourcesGetStringHistoryNotAvailable11 = null;
        java.lang.String emptyTextResourcesGetStringHistoryNotAvailable11 = null;

        // Strings are looked up only on a full refresh. For example, setExpanded(false) leaves
        // flags 0x1, and 0x1 & 0x2 = 0, so only the container visibility changes.
        if ((dirtyFlags & 0x2L) != 0) {
                emptyTextResourcesGetStringHistoryNotAvailable11 = emptyText.getResources().getString(2131952322);
                emptyViewResourcesGetStringHistoryNotAvailable11 = emptyView.getResources().getString(2131952403);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindingAdapters.setVisible(this.container, expanded);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                TextAttributeAdapter.setTextValue(this.emptyText, emptyTextResourcesGetStringHistoryNotAvailable11, null);
                TextAttributeAdapter.setTextValue(this.emptyView, emptyViewResourcesGetStringHistoryNotAvailable11, null);
        }
    }
}

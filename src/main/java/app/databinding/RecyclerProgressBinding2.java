/*
 * Binds a layout made of a root linear layout, a recycler list, a progress bar and a frame layout,
 * with no variables. mapBindings fills four slots, three of the views go to the superclass, and
 * the constructor invalidates. As a result, the first executeBindings pass calls setViewEnabled on
 * the recycler list with false. Later passes repeat the call only after another invalidateAll,
 * since nothing else sets the flag.
 */
package app.databinding;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings;

public class RecyclerProgressBinding2 extends RecyclerProgressBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364210, 2);
        // The progress bar takes slot 2 and the frame layout slot 3, both found by id, while the
        // tagged container and recycler list fill slots 0 and 1.
        sViewsWithIds.put(2131362114, 3);
    }
    @NonNull
    private final android.widget.LinearLayout container;
    private long mDirtyFlags = -1;

    public RecyclerProgressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the frame layout, recycler and progress bar in that order, which
        // differs from their slot order of 3, 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // Only the two tagged views, in slots 0 and 1, have their tags cleared here.
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the call runs on the first pass and after each
        // full invalidation. Flags of 1 give 1 & 0x1 = 1 and the call runs; flags of 0 skip it.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewVisibilityUtils.setViewEnabled(this.recyclerList, false);
        }
    }
}

/*
 * Fills three row containers of a support list from three menu adapters, each row paired with one
 * shared click listener. Each setter stores its value, sets one dirty bit (first 0x1, second 0x2,
 * third 0x4, listener 0x8) and requests a rebind. executeBindings snapshots and clears the mask
 * under the lock, then repopulates only the rows whose bits are set. The static id table tells
 * mapBindings which views with ids to capture and into which slots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.adapters.MenuAdapter;

/**
 * Binding of list_support: each of the three rows is filled from its menu adapter, all with the
 * one click listener (status).
 */
public class ListBindingImpl extends ListBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: rows at 1, 2 and 5, text
        // views at 3, 4 and 6.
        sViewsWithIds.put(R.id.first_row, 1);
        sViewsWithIds.put(R.id.second_row, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.third_row, 5);
        sViewsWithIds.put(R.id.footer_view, 6);
    }

    private long mDirtyFlags = -1L;

    public ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies above all four variable bits and is in every row's mask, so a full rebind
            // refills all three rows.
            mDirtyFlags = 0x10L;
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
        // Returns false for every id, so the rows and listener can be set only through the four
        // setters.
        return false;
    }

    @Override
    public void setFirstItem(@Nullable MenuAdapter FirstItem) {
        this.firstItem = FirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondItem(@Nullable MenuAdapter SecondItem) {
        this.secondItem = SecondItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setThirdItem(@Nullable MenuAdapter ThirdItem) {
        this.thirdItem = ThirdItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable ViewGroupBindings.ItemClickListener Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying then zeroing inside the lock means a setter that runs during binding sets a
            // fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener goes with every row, so a new listener refills all three.
        if ((dirtyFlags & 0x19L) != 0) {
            // Mask 0x19 is first row 0x1, listener 0x8 and full rebind 0x10; for example
            // setSecondItem alone leaves 0x2, which fails this test and the third one, so only the
            // second row is refilled.
            ViewGroupBindings.populateAdapter(this.firstRow, firstItem, status);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewGroupBindings.populateAdapter(this.secondRow, secondItem, status);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewGroupBindings.populateAdapter(this.thirdRow, thirdItem, status);
        }
    }
}

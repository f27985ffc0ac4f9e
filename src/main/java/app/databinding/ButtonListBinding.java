/*
 * Binds a layout of a container, a list view, an image view and a button to ListContentBinding's
 * fields, with no variables to set. Its only binding step turns on nested scrolling for the list.
 * The constructor maps four views from the root, clears their tags and calls invalidateAll, so the
 * first executeBindings pass runs with bit 0x1 set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

public class ButtonListBinding extends ListContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without binding expressions are found by id; these two ids map to slots 2 and 3 of the
     * bindings array, which become the image view and the button.
     */
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();
    static {
        sparseIds.put(2131364428, 2);
        sparseIds.put(2131362374, 3);
    }
    @NonNull
    private final LinearLayout container;

    public ButtonListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: slot 0 is the container, slot 1 the list, and slots 2 and 3 come
        // from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sparseIds));
    }
    private ButtonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (au.com.velnelor.express.views.layouts.ImageContentView) bindings[2]
            , (android.widget.ListView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings read to locate these views.
        this.container.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit here, so a full invalidation sets just that bit,
                // and requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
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
        // The value is ignored and true is returned for every id.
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
        // Reading and clearing the flags under the lock keeps any change made during the pass for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Only invalidateAll sets this bit, so nested scrolling is enabled on the first pass
            // and again after each full invalidation.
            if ((dirtyFlags & 0x1L) != 0) {
                ViewVisibilityUtils.setNestedScrollingEnabled(this.listView, true);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a layout whose only view is its root, a SingleTabGroup, with no variables and no observed
 * fields. The constructor clears the root's binding tag and marks one pending bit. executeBindings
 * only resets that bit, so hasPendingBindings turns false after the first pass without changing
 * the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public class SingleTabBinding4 extends SingleTabBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Other fields
    private long dirtyFlags = -1L;

    // main constructor
    public SingleTabBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        // The single slot holds the root view itself, which the superclass receives as the tab
        // group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleTabBinding4(DataBindingComponent bindingComponent,
                              @NonNull View root,
                              @Nullable Object[] bindings) {
        super(bindingComponent
                , root, 0
                , (SingleTabGroup) bindings[0]
        );

        this.tabGroup.setTag(null);

        // view bindings
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Makes hasPendingBindings return true until the next executeBindings pass clears the
        // flag.
        synchronized (this) { dirtyFlags = 0x1; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

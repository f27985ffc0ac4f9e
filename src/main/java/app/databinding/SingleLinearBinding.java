/*
 * Fills a LinearLayout with items from a menu adapter, wired to an item-click listener. setAdapter
 * and setState set bits 1 and 2 and request a rebind, and invalidateAll sets bit 4.
 * executeBindings repopulates the list whenever any of the three bits is set, passing both current
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.adapters.MenuAdapter;

public class SingleLinearBinding extends ListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIncludes;
    private final LinearLayout footerLayout;
    private long dirtyFlags;

    static {
        includes = null;
        // Both layouts come from the tagged slots 0 and 1; none is found by id.
        sparseIncludes = null;
    }

    public SingleLinearBinding(@NonNull DataBindingComponent idx, @NonNull View view) {
        this(idx, view, ViewDataBinding.mapBindings(idx, view, 2, includes, sparseIncludes));
    }

    private SingleLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.dirtyFlags = -1;
        this.listView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[0];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-bits value set above with the full-refresh bit 4.
        invalidateAll();
    }

    @Override
    public void setAdapter(@Nullable MenuAdapter menuAdapter) {
        this.mAdapter = menuAdapter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable ViewGroupBindings.ItemClickListener itemClickListener) {
        // The click listener is kept in mState and is passed along with the adapter each time the
        // list is repopulated.
        this.mState = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock means a setter's bit that arrives during binding is kept for
            // the next pass.
            this.dirtyFlags = 0;
        }
        MenuAdapter menuAdapter = this.mAdapter;
        ViewGroupBindings.ItemClickListener itemClickListener = this.mState;
        // Mask 7 covers all three bits; for example, setState alone gives 2 & 7 = 2, so the list
        // is rebuilt even though the adapter did not change.
        if ((flags & 7) != 0) {
            ViewGroupBindings.populateAdapter(this.listView, menuAdapter, itemClickListener);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 16 sets the adapter and 450 sets the listener; other ids return false, and a value of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (16 == variableId) {
            setAdapter((MenuAdapter) variable);
        } else if (450 != variableId) {
            return false;
        } else {
            setState((ViewGroupBindings.ItemClickListener) variable);
        }
        return true;
    }
}

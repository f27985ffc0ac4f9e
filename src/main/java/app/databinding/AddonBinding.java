/*
 * Binds an add-on adapter and an item-click callback onto one LinearLayout. Each setter stores its
 * value, sets its own dirty bit, notifies listeners by property id and schedules a rebind.
 * executeBindings later copies and clears the bits under the object lock. If any of the three bits
 * is set, it hands the container, adapter and callback to ViewGroupBindings.populateAdapter.
 */
package app.databinding;

import android.view.View;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.entertainment.addons.AddOnListAdapter;

public class AddonBinding extends AddonsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Bit 0x1 marks the add-on, 0x2 the callback and 0x4 a full invalidation; the -1L start value
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout container;

    public AddonBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings is asked for a single slot, slot 0 being the root LinearLayout, because
        // there are no includes and no views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AddonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 rebinds everything, because 0x4 lies inside the 0x7 mask that
            // executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 16 and 450 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (16 == variableId) {
            setAddon((AddOnListAdapter) variable);
        } else if (450 == variableId) {
            setCallback((ViewGroupBindings.ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddon(@androidx.annotation.Nullable AddOnListAdapter Addon) {
        this.addon = Addon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setCallback(@androidx.annotation.Nullable ViewGroupBindings.ItemClickListener Callback) {
        // The callback is kept in the inherited amount field, and executeBindings reads it back
        // from there as the callback.
        this.amount = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during binding
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddOnListAdapter addon = this.addon;
        ViewGroupBindings.ItemClickListener callback = this.amount;

        // A change to either value, or a full invalidation, repopulates the container; for
        // example, flags of 0x2 (callback only) & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

            app.binding.ViewGroupBindings.populateAdapter(this.container, addon, callback);
        }
    }
}

/*
 * Binds a seven-view layout in which only the progress bar reacts to data, and its visibility
 * follows the enabled flag. The constructor maps the views, passes five of them to the superclass
 * and calls invalidateAll, which marks the binding dirty and asks for a rebind. setEnabled, or
 * setVariable with its id, stores the value and sets a dirty bit under the lock. Later,
 * executeBindings takes and clears the bits in one step before it applies the value.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings;

public class AccountNumberBinding extends AccountNumberFormBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array, so these five views land
        // in slots 2 to 6. Slots 0 and 1 hold the tagged container and progress bar.
        sViewsWithIds.put(2131363370, 2);
        sViewsWithIds.put(2131362843, 3);
        sViewsWithIds.put(2131363380, 4);
        sViewsWithIds.put(2131362844, 5);
        sViewsWithIds.put(2131362374, 6);
    }
    @NonNull
    private final android.widget.LinearLayout formContainer;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    /**
     * Bit 0x1 means enabled changed and 0x2 means a full invalidation. The starting -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public AccountNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (au.com.velnelor.express.views.widgets.edittexts.VelnelorAccountNumber) bindings[3]
            , (au.com.velnelor.express.views.widgets.edittexts.AmountEditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.formContainer = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view; the progress bar
        // below is handled the same way.
        this.formContainer.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits, which is enough because 0x2
                // alone already makes executeBindings reapply everything.
                mDirtyFlags = 2;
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
        // Only variable id 341 is accepted, and any other id returns false so the caller knows
        // this binding did not take it. A null or non-Boolean value for 341 fails on the cast and
        // unboxing.
        if (341 == variableId) {
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a change made during a
            // pass is kept for the next pass instead of being wiped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(341);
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
            // Reading and zeroing the flags in one locked step means any setter that runs after
            // this point sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean Enabled = this.enabled;
        // Mask 0x3 covers both causes. After setEnabled(true) the flags are 0x1, and 0x1 & 0x3 =
        // 1, so the progress bar is shown. After invalidateAll the flags are 0x2 and the current
        // value is applied again.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, Enabled);
        }
    }
}

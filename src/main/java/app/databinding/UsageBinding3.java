/*
 * Hands a usage adapter to ViewGroupBindings.populateAdapter, which fills the inner layout.
 * setUsage marks bit 0x1 and invalidateAll marks 0x2; either bit makes executeBindings repopulate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings;

public class UsageBinding3 extends UsageItemBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout firstLayout;
    @NonNull
    private final android.widget.LinearLayout secondLayout;

    public UsageBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root layout in 0 and the inner layout in 1, both found from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UsageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the superclass; both layouts are held here.
        super(bindingComponent, root, 0
        );
        this.firstLayout = (android.widget.LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is part of mask 0x3, so a full rebind repopulates even when setUsage was never
            // called.
            mDirtyFlags = 0x2L;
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
        // Only id 78 is handled; any other id returns false.
        if (78 == variableId) {
            setUsage((au.com.velnelor.express.moa.usage.UsageItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUsage(@Nullable au.com.velnelor.express.moa.usage.UsageItemAdapter Usage) {
        // The field is written before the bit is set, so a pass that sees the bit reads the new
        // adapter.
        usage = Usage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.usage.UsageItemAdapter usage = this.usage;

        if ((dirtyFlags & 0x3L) != 0) {
            // On the first full rebind usage may still be null, and it is passed as is; the last
            // argument is always null.
            ViewGroupBindings.populateAdapter(this.secondLayout, usage, null);
        }
    }
    // dirty flag, bit 0: usage, bit 1: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

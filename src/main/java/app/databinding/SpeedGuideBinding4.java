/*
 * Fills a single LinearLayout from a DCSpeedGuideAdapter through
 * ViewGroupBindings.populateAdapter. setAdapter marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings repopulates whenever either bit is set, so both a new adapter and a full
 * invalidation rebuild the layout's contents. Because sViewsWithIds is null, mapBindings needs
 * only one slot, holding the tagged layout.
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
import au.com.velnelor.express.moa.datacontrol.DCSpeedGuideAdapter;

public class SpeedGuideBinding4 extends SpeedGuideBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SpeedGuideBinding4(@NonNull DataBindingComponent bindingCompBinding, @NonNull View root) {
        this(bindingCompBinding, root, ViewDataBinding.mapBindings(bindingCompBinding, root, 1, sIncludes, sViewsWithIds));
    }

    private SpeedGuideBinding4(DataBindingComponent bindingCompBinding, View root, Object[] bindings) {
        super(bindingCompBinding, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter(DCSpeedGuideAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed under the lock, so a concurrent setAdapter is picked up by
            // the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DCSpeedGuideAdapter adapter = this.mAdapter;
        // Mask 0x3 covers both the adapter bit and the invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.rootLayout, adapter, null);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setAdapter((DCSpeedGuideAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

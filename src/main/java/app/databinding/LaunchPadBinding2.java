/*
 * Binds a launch pad screen: a RecyclerView receives a LaunchPadAdapter, and an icon's visibility
 * follows LaunchPadTileManager.isDashboardEnabled(). setAdapter marks bit 0x1 and invalidateAll
 * bit 0x2. executeBindings applies the adapter on either bit but reads the dashboard check only on
 * a full refresh.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.adapters.LaunchPadAdapter;
import au.com.velnelor.express.moa.launchpad.LaunchPadTileManager;

public class LaunchPadBinding2 extends LaunchPadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public LaunchPadBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LaunchPadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter(LaunchPadAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LaunchPadAdapter adapter = mAdapter;
        long adapterDirty = 0x3L & dirtyFlags;
        if ((dirtyFlags & 0x2L) != 0L) {
            // Evaluated only on bit 0x2, so a change in the dashboard check shows up after the
            // next invalidateAll, not after setAdapter.
            ViewBindingAdapters.setVisible(this.iconView, LaunchPadTileManager.isDashboardEnabled());
        }
        if (adapterDirty != 0L) {
            // Because a full refresh also matches this mask, the first pass applies mAdapter even
            // if it is still null.
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits; 0x2 falls in both masks used by executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR id 16 is accepted; anything else returns false.
        boolean variableSet;
        if (16 == variableId) {
            setAdapter((LaunchPadAdapter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

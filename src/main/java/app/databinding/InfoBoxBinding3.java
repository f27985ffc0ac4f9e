/*
 * Binds a small layout: a list container filled from a channel-pack selection, a CMS title, and an
 * info box shown while loading. Setters set a bit in mDirtyFlags and request a rebind, and
 * executeBindings clears the bits and updates only the views whose masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import app.binding.ViewGroupBindings;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.InfoBoxView;
import fetchtv.ChannelPacksAdapter;

public class InfoBoxBinding3 extends SelectionBinding {

    /**
     * Null: there are no included layouts and no views mapped by id, so mapBindings finds all four
     * slots by binding tag alone.
     */
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 1 selection, 2 loading, 4 full rebind. It starts with every bit set until
     * invalidateAll sets 4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final InfoBoxView infoBox;

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final TextView titleView;

    public InfoBoxBinding3(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InfoBoxBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // No observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[3]
        );
        this.root.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.infoBox = (InfoBoxView) bindings[2];
        this.infoBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelection(ChannelPacksAdapter selection) {
        this.selection = selection;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(500);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelPacksAdapter selection = this.selection;
        boolean loading = this.loading;
        String infoBoxTextCMSVal = null;
        // Mask 5 means selection or full rebind; the container is filled with no click listener.
        if ((dirtyFlags & 5) != 0) {
            ViewGroupBindings.populateAdapter(this.root, selection, null);
        }
        // The CMS text is read only on a full rebind, so a later change to its value shows only
        // after invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            infoBoxTextCMSVal = CMS.getValue(CmsKey.FETCH_CHANNEL_PACKS_INFO);
        }
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setText(this.titleView, infoBoxTextCMSVal);
        }
        // For example, setLoading(true) sets 2, and 6 & 2 = 2, so infoBox gets true while the
        // container and title are left as they are.
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.setVisible(this.infoBox, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setSelection((ChannelPacksAdapter) variable);
        }
        else if (500 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

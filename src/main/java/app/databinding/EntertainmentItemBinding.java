/*
 * Fills a linear layout with the entries of a DataPacksSelectionAdapter and sets a content
 * description on the title text. setManageDataItem stores the adapter, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings hands the adapter to
 * ViewGroupBindings.populateAdapter on either bit, and the content description is written only on
 * a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.entertainment.managedata.DataPacksSelectionAdapter;

public class EntertainmentItemBinding extends ManageDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout contentLayout;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.bottomSpacer, 3);
    }

    public EntertainmentItemBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: 0 is the root, 1 the title and 2 the content layout located by binding tags,
        // and 3 the bottom spacer button found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private EntertainmentItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
        );
        // The root, title and content layout are held here rather than in the superclass, and
        // their binding tags are cleared after mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 matches the property setManageDataItem announces; other ids report false.
        if (16 == variableId) {
            setManageDataItem((DataPacksSelectionAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setManageDataItem(@Nullable DataPacksSelectionAdapter ManageDataItem) {
        // The adapter is stored without the lock; the bit set under it makes the next
        // executeBindings read the latest value.
        this.manageDataItem = ManageDataItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataPacksSelectionAdapter manageDataItem = this.manageDataItem;
        // Either bit counts for the adapter, 0x1 after setManageDataItem and 0x2 after
        // invalidateAll, so the first pass after construction populates the layout even if no
        // adapter was set.
        long itemDirtyFlags = dirtyFlags & 0x3L;

        // content description only on a full rebind, API 4 and up
        if ((dirtyFlags & 0x2L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            // The description is a formatted resource string whose single argument is another
            // resource string, both looked up through the title view's own resources, so it does
            // not depend on the adapter.
            titleText.setContentDescription(titleText.getResources().getString(2131951658,
                    titleText.getResources().getString(2131955157)));
        }
        if (itemDirtyFlags != 0) {
            // Also runs with a null adapter when the item was set to null or never set; the third
            // argument is always passed as null.
            app.binding.ViewGroupBindings.populateAdapter(contentLayout, manageDataItem, null);
        }
    }

}

/*
 * Binds a DataBoostChooserViewModel to a title and an action button, and observes the model's
 * total LiveData so that count changes redraw the views. Setting the model, a LiveData change and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, reads the current total, and writes the count label, its
 * plural content description and the button's enabled state. All three bits lead to the same full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper2;
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostChooserViewModel;

public class DataBoostChooserBindingImpl extends DataBoostBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the chevron view id to slot 3 of the four-slot bindings array; the tagged root, button
     * and title fill slots 0, 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chevron, 3);
    }

    private final ConstraintLayout root;
    /**
     * Dirty bits: 0x1 means the total LiveData changed, 0x2 means the view model was set and 0x4
     * means a full invalidation; the constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public DataBoostChooserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DataBoostChooserBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the total LiveData; each view is cast
        // from its mapped slot.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (Button) bindings[1]
                , (ImageView) bindings[3]
        );
        // The layout tags only served to locate views during mapping, so they are cleared here.
        this.title.setTag(null);
        this.action.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no view model yet, the count is 0, so the label is empty
        // and the button is disabled.
        invalidateAll();
    }

    /**
     * Called for observer slot 0. fieldId 0 means the LiveData value itself changed, so bit 0x1 is
     * set, and returning true asks the base class to rebind; other field ids are ignored.
     */
    private boolean onDataChanged(androidx.lifecycle.LiveData<DataBoostChooserViewModel.Total> handle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DataBoostChooserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 837, the same id that setVariable matches, then schedules
        // executeBindings.
        notifyPropertyChanged(837);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so changes made while binding set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostChooserViewModel viewModel = this.mViewModel;
        boolean viewModelTotalTotalGetCountMoreThanZero = false;
        int viewModelTotalTotalGetCount = 0;
        boolean viewModelIsEnabled = false;
        java.lang.String viewModelTotalTotalGetCountDescription = null;

        // Any of the three input bits forces a full recompute, because every output depends on the
        // total.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelTotalTotalLiveData = null;
            if (viewModel != null) {
                // read viewModel.total
                viewModelTotalTotalLiveData = viewModel.getTotal();
            }
            // Points observer slot 0 at the current LiveData; a null model passes null, which
            // drops any earlier observation and leaves the count at 0.
            updateLiveDataRegistration(0, viewModelTotalTotalLiveData);

            DataBoostChooserViewModel.Total viewModelTotalTotal = null;
            if (viewModelTotalTotalLiveData != null) {
                viewModelTotalTotal = (DataBoostChooserViewModel.Total) viewModelTotalTotalLiveData.getValue();
            }
            if (viewModelTotalTotal != null) {
                // read viewModel.total.count
                viewModelTotalTotalGetCount = viewModelTotalTotal.getCount();
            }
            // read viewModel.total.count > 0
            viewModelTotalTotalGetCountMoreThanZero = viewModelTotalTotalGetCount > 0;

            this.title.getResources().getQuantityString(2131820546, viewModelTotalTotalGetCount, Integer.valueOf(viewModelTotalTotalGetCount));
            // The description is picked by the plural rule for the count, with the count itself as
            // the format argument.
            viewModelTotalTotalGetCountDescription = this.title.getResources().getQuantityString(2131820546, viewModelTotalTotalGetCount, Integer.valueOf(viewModelTotalTotalGetCount));

            if ((dirtyFlags & 0x7L) != 0) {
                // Records which branch of the label choice is live. Count 3 sets 0x10 and 0x40,
                // which asks for the number as text below; count 0 sets 0x8 and 0x20.
                if (viewModelTotalTotalGetCountMoreThanZero) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }

            if (viewModelTotalTotalGetCountMoreThanZero) {
                // The button is enabled only when the count is positive and
                // AddOnHelper2.isDirectDebitComplete() returns true; otherwise it stays false.
                viewModelIsEnabled = AddOnHelper2.isDirectDebitComplete();
            }
        }

        // Built only on the positive branch: count 3 gives "3", while count 0 leaves this null.
        java.lang.String viewModelTotalTotalGetCountString = (dirtyFlags & 0x10L) != 0 ? String.valueOf(viewModelTotalTotalGetCount) : null;
        // the count is shown only when it is above zero
        java.lang.String labelText = (dirtyFlags & 0x7L) != 0 ? (viewModelTotalTotalGetCountMoreThanZero ? viewModelTotalTotalGetCountString : "") : null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Content descriptions are set only when the build SDK level is at least 4; the text
            // and enabled state are set regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.title.setContentDescription(viewModelTotalTotalGetCountDescription);
            }
            TextViewBindingAdapter.setText(this.title, labelText);
            this.action.setEnabled(viewModelIsEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bits rather than ORing them, since 0x4 alone already makes
            // executeBindings refresh everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the total LiveData, is observed; other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onDataChanged((androidx.lifecycle.LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 837 is the view model; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (837 == variableId) {
            setViewModel((DataBoostChooserViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

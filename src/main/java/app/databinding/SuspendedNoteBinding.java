/*
 * Binds a list screen's empty label, progress bar and container LinearLayout to two booleans, and
 * hosts an included binding, buttonBar, that is refreshed as part of this one. Bit 0x1 marks
 * changes reported by buttonBar, 0x4 marks empty, 0x8 marks loadingMore and 0x10 marks a full
 * invalidation. executeBindings applies this binding's values first and then runs buttonBar's
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to buttonBar, so
 * the two refresh together.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.common.auth.account.AutoAccountAuth;

public class SuspendedNoteBinding extends ProgressListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The view in slot 1 includes layout_suspended_note, whose binding lands in
        // slot 4 and becomes buttonBar. One view id maps to slot 5, which is passed on as the
        // RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_suspended_note"}, new int[]{4}, new int[]{R.layout.layout_suspended_note});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363920, 5);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private boolean mRetryVisible;
    private long mDirtyFlags = -1L;

    public SuspendedNoteBinding(@NonNull DataBindingComponent bindingCompBinding, @NonNull View root) {
        this(bindingCompBinding, root, ViewDataBinding.mapBindings(bindingCompBinding, root, 6, sIncludes, sViewsWithIds));
    }

    private SuspendedNoteBinding(DataBindingComponent bindingCompBinding, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: buttonBar, reported to onFieldChange as
        // local field 0.
        super(bindingCompBinding, root, 1, (TextView) bindings[2], (ProgressBar) bindings[3], (RecyclerView) bindings[5], (CardSummaryBinding) bindings[4]);
        this.emptyLabel.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers buttonBar as contained in this binding.
        setContainedBinding(this.buttonBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 0x1; any other id is reported as unhandled.
     */
    private boolean onChangeSuspendedNote(CardSummaryBinding suspendedNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEmpty(boolean Empty) {
        this.mEmpty = Empty;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    public void setLoadingMore(boolean LoadingMore) {
        this.mLoadingMore = LoadingMore;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(455);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean empty = this.mEmpty;
        boolean loadingMore = this.mLoadingMore;
        boolean loadingMore1 = false;
        boolean loadingMoreEmptyBooleanInverse1 = false;
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: loadingMore false makes loadingMore1 true and adds 0x40, so the empty label
            // shows only when AutoAccountAuth.isAutoAccount() is false. loadingMore true adds 0x20
            // instead, which hides the label and shows the progress bar.
            loadingMore1 = !loadingMore;
            if ((dirtyFlags & 0x18L) != 0) {
                if (loadingMore1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            loadingMoreEmptyBooleanInverse1 = !AutoAccountAuth.isAutoAccount();
        }
        // Forces false whenever the loading block did not run or loading is under way, so the
        // label is never shown during loading.
        if ((dirtyFlags & 0x18L) == 0 || !loadingMore1) {
            loadingMoreEmptyBooleanInverse1 = false;
        }
        // Bit 0x10 comes only from invalidateAll, so the label's content description and
        // buttonBar's count are set once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.emptyLabel.setContentDescription(this.emptyLabel.getResources()
                        .getString(2131951656, this.emptyLabel.getResources().getString(2131952480)));
            }
            this.buttonBar.setCount(2131956004);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.setVisible(this.emptyLabel, loadingMoreEmptyBooleanInverse1);
            ViewBindingAdapters.setVisible(this.progressBar, loadingMore);
        }
        // Mask 0x14: mboundView1 is visible exactly when empty is true.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView1, empty);
        }
        // Runs last so buttonBar binds with the count set above.
        ViewDataBinding.executeBindingsOn(buttonBar);
    }

    /**
     * Stores the value and notifies property 431; it sets no dirty bit and requests no rebind.
     */
    public void setRetryVisible(boolean Retry) {
        this.mRetryVisible = Retry;
        notifyPropertyChanged(431);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in buttonBar counts as pending here, so a caller waiting on this binding
        // also waits for buttonBar.
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // buttonBar is invalidated as well, so both rebuild on the next pass.
        buttonBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeSuspendedNote((CardSummaryBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unboxing a null variable for any of the three ids throws NullPointerException.
        if (431 == variableId) {
            setRetryVisible((Boolean) variable);
        }
        else if (279 == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (455 == variableId) {
            setLoadingMore((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

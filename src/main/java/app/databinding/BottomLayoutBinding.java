/*
 * Binds a bottom bar with two included sub-bindings and two boolean variables that control whether
 * two views are shown. The setters and the change callbacks of the included bindings only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates just the views whose bits are set. Bits 0x1 and 0x2 record changes in
 * the two included bindings, 0x4 records loading, 0x8 records refreshing and 0x10 requests a full
 * rebind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.views.layouts.BottomLayout;

public class BottomLayoutBinding extends BottomBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 hosts the disclaimer in slot 4, and slot 1 hosts the note in slot 3. Slots 5, 6
        // and 7 are id-only, giving 8 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"usage_include_disclaimer"},
            new int[] {4},
            new int[] {R.layout.usage_include_disclaimer});
        sIncludes.setIncludes(1, 
            new String[] {"layout_suspended_note"},
            new int[] {3},
            new int[] {R.layout.layout_suspended_note});
        // Views with these ids are found by id, and mapBindings stores them at the given indexes 5
        // to 7 of its array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_dialog_container, 5);
        sViewsWithIds.put(R.id.button_container, 6);
        sViewsWithIds.put(R.id.retry_button, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final BottomLayout bottomLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x10
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public BottomLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an 8-entry array indexed by the slots
        // declared above; the private constructor then picks its views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, which matches the two ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[6]
            , (TextFieldBinding) bindings[4]
            , (CardSummaryBinding) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[7]
            );
        // Makes this binding the container of the included binding, so that binding's rebinds run
        // as part of this binding's pass.
        setContainedBinding(this.primaryAction);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.bottomLayout = (BottomLayout) bindings[2];
        this.bottomLayout.setTag(null);
        setContainedBinding(this.summary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending partial bits, because 0x10 falls
                // in every mask that executeBindings tests (0x14, 0x18 and 0x10).
                mDirtyFlags = 0x10L;
        }
        summary.invalidateAll();
        primaryAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own pending bits are checked first; after that the answer comes from the
        // two included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        if (primaryAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
        primaryAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is unboxed, so a null Boolean for id 80 or 279 throws NullPointerException.
        // Any other id changes nothing and returns false.
        if (80 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (279 == variableId) {
            setRefreshing((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the TextFieldBinding include and local field 1 is the
        // CardSummaryBinding include; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDisclaimer((TextFieldBinding) object, fieldId);
            case 1 :
                return onChangeNote((CardSummaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisclaimer(TextFieldBinding Disclaimer, int fieldId) {
        // Only property id 0 records bit 0x1 and returns true; any other property id records
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNote(CardSummaryBinding Note, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits in one synchronized block means a setter that runs
            // during the pass adds fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean loading = this.loading;
        boolean refreshing = this.refreshing;
        boolean notLoading = false;
        // Mask 0x14 covers loading (0x4) or a full rebind (0x10). Example: after setLoading(true)
        // the bits are 0x4, so bottomLayout is hidden, while the refreshing branch (mask 0x18) is
        // skipped.
        long loadingFlags = 0x14L & dirtyFlags;

        if (loadingFlags != 0L) {
            notLoading = !loading;
        }
        if ((0x18L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView1, refreshing);
        }
        if (loadingFlags != 0L) {
            ViewBindingAdapters.setVisible(this.bottomLayout, notLoading);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The count is set only on a full rebind, and it comes from a fixed constant.
            this.summary.setCount(2131956005);
        }
        // The included bindings run after this binding's own views on every pass, even when none
        // of this binding's bits are set.
        executeBindingsOn(summary);
        executeBindingsOn(primaryAction);
    }
}

/*
 * Binds a list screen to the refreshing and emptyText variables; the screen has a recycler view
 * and an included header layout used as the empty view. The empty view is both a nested binding
 * and an observed field at local id 0, so its own change events arrive through onFieldChange and
 * mark bit 0x1. Lifecycle, invalidation, pending checks and execution are passed through to it, so
 * the nested binding updates in the same pass.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;


public class OnboardingListBinding extends RefreshListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly in the root at slot 0, and the header takes slot 2. With no id
        // map, every other view must be tagged.
        includedLayouts.setIncludes(0, 
            new String[] {"view_onboarding_header_label"},
            new int[] {2},
            new int[] {R.layout.view_onboarding_header_label});
    }
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final LinearLayout listContainer;

    public OnboardingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private OnboardingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed field, the empty view at local id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (LabelTextBinding) bindings[2]
            );
        this.list.setTag(null);
        setContainedBinding(this.emptyView);
        this.listContainer = (LinearLayout) bindings[0];
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and the empty view is invalidated alongside it so
                // its title and subtitle are rewritten.
                mDirtyFlags = 0x10L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (272 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (282 == variableId) {
            setEmptyText((String) variable);
        }
        else if (712 == variableId) {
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
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(712);
        super.requestRebind();
    }
    @Override
    public void setEmptyText(@Nullable String EmptyText) {
        this.emptyText = EmptyText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is watched; any other id is ignored and reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeEmptyView((LabelTextBinding) object, fieldId);
    }
    private boolean onChangeEmptyView(LabelTextBinding EmptyView, int fieldId) {
        // Field id 0 is the all-properties change. Returning true after setting bit 0x1 tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String emptyText = this.emptyText;
        boolean refreshing = this.refreshing;
        long emptyTextFlags = 0x14L & dirtyFlags;

        if ((0x18L & dirtyFlags) != 0) {
            // The list visibility follows refreshing directly: true shows the list and false hides
            // it. Mask 0x18 is refreshing plus full refresh.
            ViewBindingAdapters.setVisible(this.list, refreshing);
        }
        if (emptyTextFlags != 0) {
            // Mask 0x14 pairs emptyText with full refresh, so a null text is passed on to the
            // header as it is.
            this.emptyView.setTitle(emptyText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The subtitle is a constant resource, written only on full refresh.
            this.emptyView.setSubtitle(getRoot().getResources().getString(2131956637));
        }
        // The empty view runs after its title and subtitle were set, within this same pass.
        executeBindingsOn(emptyView);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 2 (0x4L): emptyText
        flag 3 (0x8L): refreshing
        flag 4 (0x10L): null
    flag mapping end*/
}

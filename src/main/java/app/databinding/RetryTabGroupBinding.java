package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;

/**
 * Shows either the tab group or the included this.innerBinding section, switched by one boolean.
 */
public class RetryTabGroupBinding extends SingleTabGroupBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // The included layout section_retry is placed in slot 2 under root view 0 and reaches the
        // base class as this.innerBinding.
        INCLUDES.setIncludes(0
            , new String[] {"section_retry"}
            , new int[] {2}
            , new int[] {R.layout.section_retry});
        VIEW_IDS = null;
    }

    // views
    @NonNull
    private final LinearLayout container;

    public RetryTabGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private RetryTabGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 1 is the number of observed fields. Only local field 0, the this.innerBinding binding, is
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (BadgeBinding) bindings[2]
            , (au.com.velnelor.express.views.widgets.SingleTabGroup) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // Registers this.innerBinding as a child binding, so its changes arrive at onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.innerBinding);
        this.tabGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidation cascades to the included binding, so both rebind fully.
        this.innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (690 == variableId) {
            setHideTabs((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHideTabs(boolean HideTabs) {
        // The hideTabs value is stored in the field named selected.
        this.selected = HideTabs;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(690);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRetryChanged((BadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRetryChanged(BadgeBinding Retry, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of this.innerBinding marks this binding dirty. Bit 0x1 lies outside mask 0x6, so
            // it only causes a pass that reaches executeBindingsOn(this.innerBinding).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hideTabs = this.selected;

        boolean tabGroupHideTabsHideTabs = false;

        // 0x6 is hideTabs plus the initial flag. Exactly one of the two is visible: true shows
        // this.innerBinding and hides the tabs.
        if ((dirtyFlags & 0x6L) != 0) {

                // the tab group is visible while the tabs are not hidden
                tabGroupHideTabsHideTabs = !hideTabs;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.innerBinding.setVisible(hideTabs);
            ViewBindingAdapters.setVisible(this.tabGroup, tabGroupHideTabsHideTabs);
        }
        // Runs on every pass, whatever this binding's own dirty bits are.
        executeBindingsOn(this.innerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): this.innerBinding
        flag 1 (0x2L): hideTabs
        flag 2 (0x4L): null
    flag mapping end*/

}

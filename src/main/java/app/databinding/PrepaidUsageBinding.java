/*
 * Binds a plan name and a plan action to a layout that includes a second binding, planCard. The
 * name goes into a text view, the action is handed to ViewGroupBindings.populateAdapter for a
 * container, and planCard gets fixed left and right strings from resources. Setters record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, updates only the views whose inputs are dirty, and then runs planCard's own pending
 * bindings. The included binding is observed as local field 0, so changes inside it also mark this
 * binding dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewGroupBindings;

public class PrepaidUsageBinding extends PlanActionBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container9;
    @NonNull
    private final TextView tierName;
    private long mDirtyFlags = -1L;

    static {
        // Five binding slots: the root view at index 0 includes the tier-head layout, whose
        // binding is placed at index 3. The view with id container is located by id and placed at
        // index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"usage_prepaid_usage_tier_head"},
                new int[]{3},
                new int[]{R.layout.usage_prepaid_usage_tier_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }

    public PrepaidUsageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PrepaidUsageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.Button) bindings[4],
                (CharSequenceBinding) bindings[3],
                (LinearLayout) bindings[2]);
        this.container9 = (LinearLayout) bindings[0];
        this.container9.setTag(null);
        this.tierName = (TextView) bindings[1];
        this.tierName.setTag(null);
        // Links the included planCard binding to this parent binding so it takes part in this
        // binding's passes.
        this.setContainedBinding(this.planCard);
        this.container.setTag(null);
        this.setRootTag(root);
        // Starts with every input marked dirty, so the first pass fills all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in every mask executeBindings tests (0xa, 8 and 0xc), so one full pass
            // refreshes the name, the planCard texts and the container. The other bits are 1 for a
            // planCard change, 2 for the plan name and 4 for the plan action.
            mDirtyFlags = 8L;
        }
        planCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (planCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids are the ones the matching setters pass to notifyPropertyChanged. Any other id
        // returns false to report that the variable was not handled.
        if (329 == variableId) {
            setPlanName((java.lang.String) variable);
        } else if (16 == variableId) {
            setPlanAction((adapters.PlanAction2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        planCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPlanAction(@Nullable adapters.PlanAction2 planAction) {
        this.planAction = planAction;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPlanName(@Nullable java.lang.String planName) {
        this.planName = planName;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTierHeadChanged((CharSequenceBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only the all-properties id is handled, and it sets bit 1. No mask in executeBindings
     * includes bit 1, so such a pass only reaches executeBindingsOn(planCard).
     */
    private boolean onTierHeadChanged(CharSequenceBinding TierHead, int dataBindingId) {
        switch (dataBindingId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // The snapshot is taken and cleared under the lock, so a setter called while views are
        // being updated marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = this.planName;
        adapters.PlanAction2 addons = this.planAction;
        // 0xa is bits 2 and 8. For example, setPlanName("Starter") sets only bit 2, so the tier
        // name text changes but the container is not repopulated and planCard's texts are not
        // reset.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tierName, name);
        }
        if ((dirtyFlags & 8L) != 0) {
            planCard.setLeftText(getRoot().getResources().getString(R.string.tier0_title));
            planCard.setRightText(getRoot().getResources().getString(R.string.tier0_subtitle));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewGroupBindings.populateAdapter(container, addons, null);
        }
        // planCard's pending bindings run last, after its left and right texts may have been set
        // above.
        ViewDataBinding.executeBindingsOn(this.planCard);
    }

}

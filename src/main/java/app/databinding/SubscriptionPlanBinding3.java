/*
 * Fills a plan section with a description view and a container populated from a PlanItemAdapter.
 * setPlanItem sets bit 0x1 and requests a rebind. executeBindings repopulates the container when
 * that bit or the full bit 0x2 is set. The description's content description does not depend on
 * any variable, so it is written only on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.subscription.plan.PlanItemAdapter;

import app.binding.ViewGroupBindings;

public class SubscriptionPlanBinding3 extends PlanItemBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final TextView descriptionView;
    private final LinearLayout subscriptionContainer;

    public SubscriptionPlanBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found from tags: the root, the description and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubscriptionPlanBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, and no views are passed to the parent.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionView = (TextView) bindings[1];
        this.descriptionView.setTag(null);
        this.subscriptionContainer = (LinearLayout) bindings[2];
        this.subscriptionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It alone sets the content description, and together
                // with 0x1 it forms the repopulation mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 maps to the plan item. Other ids return false.
        if (16 == variableId) {
            setPlanItem((PlanItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanItem(PlanItemAdapter PlanItem) {
        this.planItem = PlanItem;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PlanItemAdapter planItem = this.planItem;

        // Runs only on a full refresh at build SDK level 4 or higher. The text is built from two
        // string resources, one formatted into the other.
        if ((dirtyFlags & 0x2L) != 0 && getBuildSdkInt() >= 4) {
            this.descriptionView.setContentDescription(this.descriptionView.getResources().getString(2131951658, this.descriptionView.getResources().getString(2131956798)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is passed, and the plan item is passed as is, even when it is null.
            app.binding.ViewGroupBindings.populateAdapter(this.subscriptionContainer, planItem, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planItem
        flag 1 (0x2L): null
    flag mapping end*/
}

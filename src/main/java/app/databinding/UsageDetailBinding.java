/*
 * Concrete binding for an unbilled usage summary: plan name, a summary line with bill end date and
 * days remaining, formatted data amount and cost, two containers filled from adapters, a detail
 * text toggled by the enabled flag, and a nested included binding. Each setter stores its
 * variable, sets one dirty bit and requests a rebind. executeBindings copies and clears the bits
 * under a lock and recomputes only the groups whose bits are set. Bit 0x1 marks a change in the
 * nested binding, 0x2 to 0x20 mark the five variables, and 0x40 marks a full invalidation. The
 * nested binding is invalidated, checked, given the lifecycle owner and executed together with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.usage.UsageUtils;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.DataUsage;
import UsageModels.PlanDetails;
import UsageModels.UsageActionItem;
import app.binding.ViewBindingAdapters;
import app.binding.ViewGroupBindings;

public class UsageDetailBinding extends UnbilledUsageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Sized for all 10 binding slots: the root view, slot 0, holds one included layout, which
        // mapBindings stores at slot 8 as a binding object instead of a view.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0
            , new String[] {"usage_include_roaming_warning"}
            , new int[] {8}
            , new int[] {R.layout.usage_include_roaming_warning});
    }

    private static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new android.util.SparseIntArray();
        // This button has an id but no binding tag, so the map is how mapBindings finds it; it
        // lands in slot 9.
        viewIdsMap.put(au.com.velnelor.express.R.id.usageMoreBtn, 9);
    }

    // views
    private final android.widget.LinearLayout root;
    private final android.widget.TextView planName;
    private final android.widget.TextView usageText;
    private final android.widget.LinearLayout costContainer;
    private final LabelValueAppearanceView amountView;
    private final LabelValueAppearanceView costView;
    private final android.widget.LinearLayout actionsContainer;
    private final android.widget.TextView detailText;

    // Dirty Flag
    private long dirtyFlags = -1L;

    public UsageDetailBinding(DataBindingComponent component, View root) {
        // Ten slots: 0 to 7 are the tagged views, 8 is the included binding and 9 is the button
        // found by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includedLayouts, viewIdsMap));
    }
    private UsageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, the one onFieldChange handles as 0; slots 9 and 8 go to the
        // superclass as the button and the included binding, infoBox.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (InfoBoxBinding8) bindings[8]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.planName = (android.widget.TextView) bindings[1];
        this.planName.setTag(null);
        this.usageText = (android.widget.TextView) bindings[2];
        this.usageText.setTag(null);
        this.costContainer = (android.widget.LinearLayout) bindings[3];
        this.costContainer.setTag(null);
        this.amountView = (LabelValueAppearanceView) bindings[4];
        this.amountView.setTag(null);
        this.costView = (LabelValueAppearanceView) bindings[5];
        this.costView.setTag(null);
        this.actionsContainer = (android.widget.LinearLayout) bindings[6];
        this.actionsContainer.setTag(null);
        this.detailText = (android.widget.TextView) bindings[7];
        this.detailText.setTag(null);
        // Makes this binding the container of infoBox, so rebind requests from infoBox go through
        // this binding.
        setContainedBinding(infoBox);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies above every setter bit and the field bit, so each mask in executeBindings
            // (0x42, 0x44, 0x48, 0x50, 0x60) matches it and a full pass rewrites every view.
            dirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated too or it
        // would keep its old content.
        infoBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in infoBox counts as well, so a caller waiting on this binding also waits
        // for the included layout.
        if (infoBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Five ids are accepted, one per setter; any other id returns false.
            if (818 == variableId) {
                setUnbilledUsage((UnbilledUsage) variable);
            }
            else if (121 == variableId) {
                setUnbilledCharges((UsageActionItem) variable);
            }
            else if (375 == variableId) {
                // The value is cast to Boolean and unboxed, so passing null for this id throws
                // NullPointerException.
                setUnbilledEnabled((Boolean) variable);
            }
            else if (633 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (543 == variableId) {
                setUnbilledPlan((PlanDetails) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnbilledUsage(UnbilledUsage UnbilledUsage) {
        this.unbilledUsage = UnbilledUsage;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(818);
        super.requestRebind();
    }
    @Override
    public void setUnbilledCharges(UsageActionItem UnbilledCharges) {
        this.unbilledCharges = UnbilledCharges;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setUnbilledEnabled(boolean UnbilledEnabled) {
        this.unbilledEnabled = UnbilledEnabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(375);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The listener is kept in unbilledClickListener and later forwarded to infoBox instead of
        // being set on a view of this layout.
        this.unbilledClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(633);
        super.requestRebind();
    }
    @Override
    public void setUnbilledPlan(PlanDetails UnbilledPlan) {
        this.unbilledPlan = UnbilledPlan;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(543);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRoamingWarning((InfoBoxBinding8) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoamingWarning(InfoBoxBinding8 RoamingWarning, int fieldId) {
        // Only fieldId 0, which in data binding means all properties changed, sets bit 0x1 and
        // returns true; a change to a single property returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a setter running after this sets a fresh bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UnbilledUsage unbilledUsage = this.unbilledUsage;
        UsageActionItem unbilledCharges = this.unbilledCharges;
        java.lang.String unbilledUsageDataUsageCostDisplay = null;
        java.lang.String usageSummaryText = null;
        boolean unbilledEnabled = this.unbilledEnabled;
        android.view.View.OnClickListener clickListener = this.unbilledClickListener;
        java.lang.String unbilledUsageDataUsageAmountDisplay = null;
        PlanDetails unbilledPlan = this.unbilledPlan;
        // Defaults to 0, so the summary string still receives a number when unbilledUsage is null.
        long unbilledUsageNotnullDaysRemaining = 0;
        boolean unbilledEnabledNot = false;
        java.lang.String unbilledUsageBillEndDate = null;
        DataUsage unbilledUsageDataUsage = null;
        java.lang.String formattedAmountDisplay = null;
        java.lang.String unbilledUsagePlanName = null;
        java.lang.String formattedBillEndDate = null;
        java.lang.String formattedCostDisplay = null;

        // Runs when unbilledUsage changed (0x2) or everything was invalidated (0x40). With a null
        // unbilledUsage the plan name, end date and data usage stay null, formatDateString and
        // formatWithLabel receive null, and days remaining is 0.
        if ((dirtyFlags & 0x42L) != 0) {
                if (unbilledUsage != null) {
                    unbilledUsagePlanName = unbilledUsage.getPlanName();
                    unbilledUsageNotnullDaysRemaining = unbilledUsage.getDaysRemaining();
                    unbilledUsageBillEndDate = unbilledUsage.getBillEndDate();
                    unbilledUsageDataUsage = unbilledUsage.getDataUsage();
                }
                formattedBillEndDate = UsageUtils.formatDateString(unbilledUsageBillEndDate);

                // A usage with no data usage leaves both amount and cost display null for
                // formatWithLabel.
                if (unbilledUsageDataUsage != null) {
                    unbilledUsageDataUsageAmountDisplay = unbilledUsageDataUsage.getAmountDisplay();
                    unbilledUsageDataUsageCostDisplay = unbilledUsageDataUsage.getCostDisplay();
                }

                // The resource format takes two arguments: the formatted end date and days
                // remaining boxed as a Long.
                usageSummaryText = usageText.getResources().getString(2131958627, formattedBillEndDate, Long.valueOf(unbilledUsageNotnullDaysRemaining));
                formattedAmountDisplay = UsageUtils.formatWithLabel(unbilledUsageDataUsageAmountDisplay);
                formattedCostDisplay = UsageUtils.formatWithLabel(unbilledUsageDataUsageCostDisplay);
        }
        // Example: setUnbilledEnabled(true) sets 0x8, 0x8 & 0x48 is nonzero, so unbilledEnabledNot
        // becomes false and detailText is given false below.
        if ((dirtyFlags & 0x48L) != 0) {
                unbilledEnabledNot = !unbilledEnabled;
        }
        // Each view write uses the same mask as the value computed for it, so a change to the plan
        // alone, flags 0x20, leaves these texts and values untouched.
        if ((dirtyFlags & 0x42L) != 0) {
                TextViewBindingAdapter.setText(this.planName, unbilledUsagePlanName);
                TextAttributeAdapter.setTextValue(this.usageText, usageSummaryText, null);
                this.amountView.setValue(formattedAmountDisplay);
                this.costView.setValue(formattedCostDisplay);
        }
        // Fills costContainer from unbilledCharges only when the charges changed (0x4) or
        // everything was invalidated.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewGroupBindings.populateAdapter(this.costContainer, unbilledCharges, null);
        }
        // Fills actionsContainer from unbilledPlan only when the plan changed (0x20) or everything
        // was invalidated.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewGroupBindings.populateAdapter(this.actionsContainer, unbilledPlan, null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdapters.setVisible(this.detailText, unbilledEnabledNot);
        }
        // The listener reaches the included binding only when it changed (0x10) or everything was
        // invalidated; infoBox then marks itself dirty.
        if ((dirtyFlags & 0x50L) != 0) {
                this.infoBox.setClickListener(clickListener);
        }
        // Runs the included binding's pending bindings in this same pass, so a listener just
        // forwarded to infoBox takes effect now instead of on a later frame.
        executeBindingsOn(infoBox);
    }
}

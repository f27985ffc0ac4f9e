/*
 * Shows an unbilled-usage total, a caption and a list of charges. Three variables drive it:
 * unbilledUsage (bit 0x1), usageAction (0x2) and usageState (0x4), plus the initial bit 0x8 from
 * invalidateAll. executeBindings branches on whether usageAction equals EXCLUDED_USAGE_CHARGES. If
 * so, it shows the excluded-usage total and one caption; otherwise it shows the exceeded-usage
 * total and the other caption. The choice is recorded in the local copy of the flags as bits 0x10
 * to 0x80, so only the chosen charges object is read. usageState is given to chargesContainer
 * separately from the other two.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.R;

public class UsageChargesBinding extends UnbilledUsageBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Slot 4 is the divider, located by id and passed first to the base class.
        VIEW_IDS.put(R.id.usage_charge_reset_divider, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.LinearLayout chargesContainer;
    @NonNull
    private final android.widget.TextView totalText;

    public UsageChargesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the container, 1 the summary text, 2 the charges container, 3
        // the total text and 4 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private UsageChargesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.chargesContainer = (android.widget.LinearLayout) bindings[2];
        this.chargesContainer.setTag(null);
        this.totalText = (android.widget.TextView) bindings[3];
        this.totalText.setTag(null);
        this.summaryText.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so only the initial bit is left pending. 0x8 lies
            // inside the masks 0xb, 0xa and 0xc, so every branch of executeBindings runs on the
            // next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each of the ids 818, 8 and 16 routes to exactly one setter. Any other id stores nothing
        // and returns false.
        if (818 == variableId) {
            setUnbilledUsage((au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage) variable);
        }
        else if (8 == variableId) {
            setUsageAction((au.com.velnelor.express.moa.usage.UsageAction) variable);
        }
        else if (16 == variableId) {
            setUsageState((au.com.velnelor.express.moa.usage.ExcessChargeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUnbilledUsage(@Nullable au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage UnbilledUsage) {
        this.unbilledUsage = UnbilledUsage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(818);
        super.requestRebind();
    }

    @Override
    public void setUsageAction(@Nullable au.com.velnelor.express.moa.usage.UsageAction UsageAction) {
        this.usageAction = UsageAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setUsageState(@Nullable au.com.velnelor.express.moa.usage.ExcessChargeAdapter UsageState) {
        this.usageState = UsageState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage UnbilledUsage = this.unbilledUsage;
        au.com.velnelor.express.moa.usage.UsageAction UsageAction = this.usageAction;
        au.com.velnelor.express.moa.usage.ExcessChargeAdapter UsageState = this.usageState;

        boolean usageActionUsageActionExcludedUsage = false;
        java.lang.String summaryTextTypeImplicitChargedJavaLangObjectUsageActionExcludedUsageStrUsageExcNote = null;
        java.lang.String UnbilledUsageExcludedUsageTotal = null;
        au.com.velnelor.portal.express.mobileapi.model.billing.AbstractCharges UnbilledUsageGetExceededUsage = null;
        java.lang.String UnbilledUsageExceededUsageTotal = null;
        au.com.velnelor.portal.express.mobileapi.model.billing.AbstractCharges UnbilledUsageGetExcludedUsage = null;

        // Mask 0xb means unbilledUsage, usageAction or the initial bit is pending. A change to
        // usageState alone (0x4) skips all text work and only rebinds the list.
        if ((dirtyFlags & 0xbL) != 0) {

                // read usageAction == UsageAction.EXCLUDED_USAGE_CHARGES
            usageActionUsageActionExcludedUsage = (UsageAction) == (au.com.velnelor.express.moa.usage.UsageAction.EXCLUDED_USAGE_CHARGES);
            // The inner check repeats the outer mask, so it always passes here. It marks only the
            // local dirtyFlags, with 0x20 for the excluded branch and 0x10 for the exceeded
            // branch.
            if (((dirtyFlags & 0xbL) != 0)) {
                if (usageActionUsageActionExcludedUsage) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Mask 0xa leaves out unbilledUsage, because the caption depends only on usageAction.
            // A change to unbilledUsage alone therefore leaves the caption as it is.
            if ((dirtyFlags & 0xaL) != 0) {
                if(usageActionUsageActionExcludedUsage) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

                // read the excluded or the exceeding charges caption
            if ((dirtyFlags & 0xaL) != 0) {
                // With usageAction equal to EXCLUDED_USAGE_CHARGES the caption is string
                // 2131958554. With any other value, including null, it is 2131958552.
                summaryTextTypeImplicitChargedJavaLangObjectUsageActionExcludedUsageStrUsageExcNote = summaryText.getResources().getString(usageActionUsageActionExcludedUsage ? 2131958554 : 2131958552);
            }
        }
        // Mask 0x30 holds whenever the block above ran, because that block set either 0x10 or
        // 0x20. Each inner block reads only one of the two charges objects and stops at the first
        // null.
        if ((dirtyFlags & 0x30L) != 0) {

            if ((dirtyFlags & 0x10L) != 0) {
                // read unbilledUsage.getExceededUsage()
                if (UnbilledUsage != null) {
                    UnbilledUsageGetExceededUsage = UnbilledUsage.getExceededUsage();
                }
                // read unbilledUsage.getExceededUsage().getTotal()
                if (UnbilledUsageGetExceededUsage != null) {
                    UnbilledUsageExceededUsageTotal = UnbilledUsageGetExceededUsage.getTotal();
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // read unbilledUsage.getExcludedUsage()
                if (UnbilledUsage != null) {
                    UnbilledUsageGetExcludedUsage = UnbilledUsage.getExcludedUsage();
                }
                // read unbilledUsage.getExcludedUsage().getTotal()
                if (UnbilledUsageGetExcludedUsage != null) {
                    UnbilledUsageExcludedUsageTotal = UnbilledUsageGetExcludedUsage.getTotal();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // excluded usage total for EXCLUDED_USAGE_CHARGES, otherwise the exceeded usage total
                UnbilledUsageExcludedUsageTotal = usageActionUsageActionExcludedUsage ? UnbilledUsageExcludedUsageTotal : UnbilledUsageExceededUsageTotal;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc means only a usageState change or the initial pass rebinds the list. A null
            // usageState is passed on unchanged.
            ViewGroupBindings.populateAdapter(this.chargesContainer, UsageState, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // This uses the same 0xb mask as the total computation, so the value written was
            // always computed in this pass. A missing usage object yields null text.
            TextViewBindingAdapter.setText(this.totalText, UnbilledUsageExcludedUsageTotal);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The caption is written under the narrower 0xa mask, so it changes only with
            // usageAction or on the initial pass.
            TextViewBindingAdapter.setText(this.summaryText, summaryTextTypeImplicitChargedJavaLangObjectUsageActionExcludedUsageStrUsageExcNote);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unbilledUsage
        flag 1 (0x2L): usageAction
        flag 2 (0x4L): usageState
        flag 3 (0x8L): null
        flag 4 (0x10L): unbilledUsage.exceededUsage.total
        flag 5 (0x20L): unbilledUsage.excludedUsage.total
        flag 6 (0x40L): exceeding charges caption
        flag 7 (0x80L): excluded charges caption
    flag mapping end*/
}

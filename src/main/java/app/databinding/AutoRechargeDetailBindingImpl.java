/*
 * Binds an auto-recharge summary layout. Each of four variables (a prepaid recharge, an enabled
 * flag, a promo code and an auto-recharge) sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose masks
 * match. The root includes a badge binding that shows the promo code; invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to it. The title, recharge amount
 * and low-balance texts come from string resources chosen by the variables, while the service
 * number comes from Service.getServiceId.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.common.Recharge;

public class AutoRechargeDetailBindingImpl extends RechargeBinding5{

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine bound slots in total: the root at slot 0 includes the badge layout, which
        // mapBindings binds into slot 8 and which becomes mboundView81.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"recharge_discount_badge"},
            new int[] {8},
            new int[] {R.layout.recharge_discount_badge});
        // No views are looked up by id, so each view used here comes from one of the tagged slots
        // 0 to 8.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextBinding2 mboundView81;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final LabelValueAppearanceView mboundView2;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LabelValueAppearanceView mboundView3;
    @NonNull
    private final LabelValueAppearanceView mboundView4;
    @NonNull
    private final LabelValueAppearanceView mboundView5;
    @NonNull
    private final View mboundView6;
    // dirty flags
    private long mDirtyFlags = -1L;

    public AutoRechargeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 9-slot array by tag, using sIncludes to
        // bind the badge layout into slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AutoRechargeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to find the view; slots 1
        // to 7 below get the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView81 = (TextBinding2) bindings[8];
        setContainedBinding(this.mboundView81);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LabelValueAppearanceView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LabelValueAppearanceView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LabelValueAppearanceView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LabelValueAppearanceView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Every mask tested in executeBindings contains
                // 0x10, so every block runs without the per-variable bits.
                mDirtyFlags = 0x10L;
        }
        // The badge is invalidated too, so it also redraws fully on the next pass.
        mboundView81.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts as pending; with none left, the answer depends on the
            // included badge.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on numeric variable ids. An id not listed returns false, telling the caller
        // this layout has no such variable. For id 98, a null value throws when unboxed to
        // boolean.
        if (589 == variableId) {
            setPrepaidRecharge((PrepaidRecharge) variable);
        }
        else if (98 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (189 == variableId) {
            setPromoCode((String) variable);
        }
        else if (50 == variableId) {
            setAutoRecharge((AutoRecharge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrepaidRecharge(@Nullable PrepaidRecharge PrepaidRecharge) {
        // Each setter keeps the same order: store the value, set its bit under the lock that
        // executeBindings also takes, notify listeners of the property id, then schedule a rebind.
        // Here the bit is 0x1.
        this.prepaidRecharge = PrepaidRecharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(589);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setPromoCode(@Nullable String PromoCode) {
        this.promoCode = PromoCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setAutoRecharge(@Nullable AutoRecharge AutoRecharge) {
        this.autoRecharge = AutoRecharge;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        switch (localFieldId) {
                default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The badge gets the same owner, so any LiveData it binds follows this binding's
        // lifecycle.
        this.mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A setter called during binding therefore
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrepaidRecharge prepaidRecharge = this.prepaidRecharge;
        boolean enabled = this.enabled;
        String promoCode = this.promoCode;
        AutoRecharge autoRecharge = this.autoRecharge;
        // bits 0x1 to 0x8 mark changed variables, 0x10 a full rebind
        boolean prepaidRechargeNotNull = false;
        String prepaidRechargeKey = null;
        if ((dirtyFlags & 0x11L) != 0) {
            prepaidRechargeNotNull = prepaidRecharge != null;
            if ((dirtyFlags & 0x11L) != 0) {
                if (prepaidRechargeNotNull) {
                    // 0x40 (recharge present) is what lets the data-recharge check further down
                    // run.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            prepaidRechargeKey = prepaidRecharge != null ? prepaidRecharge.getKey() : null;
        }
        String serviceNumberText = null;
        if ((dirtyFlags & 0x10L) != 0) {
            // This runs only on a full rebind, because the number comes from Service and not from
            // a variable; setting variables never refreshes it.
            serviceNumberText = TextFormatter.normalizeMobileNumber(Service.getServiceId());
        }
        String autoRechargeTitleText = null;
        if ((dirtyFlags & 0x12L) != 0) {
            // The enabled flag picks one of two string resources for the title text: true takes
            // the first, false the second.
            dirtyFlags |= enabled ? 0x400L : 0x200L;
            autoRechargeTitleText = enabled
                    ? mboundView7.getResources().getString(2131952276)
                    : mboundView7.getResources().getString(2131952277);
        }
        // Visible only for a non-empty promo code, so null and an empty code both hide the
        // divider.
        boolean promoCodeVisible = (dirtyFlags & 0x14L) != 0 ? !TextUtils.isEmpty(promoCode) : false;
        boolean lowCredit = false;
        boolean notLowCredit = false;
        String lowBalanceText = null;
        String nextRechargeDate = null;
        if ((dirtyFlags & 0x18L) != 0) {
            AutoRechargeUtil.RechargeWith rechargeWith = null;
            String lowBalanceARUVT = null;
            if (autoRecharge != null) {
                rechargeWith = autoRecharge.getRechargeWith();
                lowBalanceARUVT = autoRecharge.getLowBalanceARUVT();
                nextRechargeDate = autoRecharge.getNextRechargeDate();
            }
            // A null auto-recharge leaves rechargeWith null, which counts as not low credit, so
            // the interval and next-date path is taken.
            lowCredit = rechargeWith == AutoRechargeUtil.RechargeWith.LOW_CREDIT;
            notLowCredit = rechargeWith != AutoRechargeUtil.RechargeWith.LOW_CREDIT;
            boolean lowBalanceEmpty = TextUtils.isEmpty(lowBalanceARUVT);
            // 0x800 (not low credit) is what enables the interval text below.
            dirtyFlags |= lowCredit ? 0x1000L : 0x800L;
            dirtyFlags |= lowBalanceEmpty ? 0x100L : 0x80L;
            // A null or empty low-balance value selects the first resource, any other value the
            // second.
            lowBalanceText = lowBalanceEmpty
                    ? mboundView5.getResources().getString(2131952274)
                    : mboundView5.getResources().getString(2131952273);
        }
        boolean dataRecharge = false;
        // Runs only when a recharge is present (0x40), so the DATA match is checked against that
        // recharge's inner Recharge.
        if ((dirtyFlags & 0x40L) != 0) {
            Recharge recharge = prepaidRecharge != null ? prepaidRecharge.getRecharge() : null;
            dataRecharge = AutoRechargeUtil.RechargeType.DATA.matches(recharge);
        }
        String intervalText = null;
        if ((dirtyFlags & 0x800L) != 0) {
            Integer autoRechargeInterval = autoRecharge != null ? autoRecharge.getAutoRechargeInterval() : null;
            String autoRechargeIntervalString = autoRechargeInterval != null ? autoRechargeInterval.toString() : null;
            // The interval both picks the plural form and fills the format argument. For example,
            // interval 3 gives quantity 3 with argument "3", while a null interval gives quantity
            // 0 with a null argument.
            intervalText = mboundView3.getResources().getQuantityString(2131820548,
                    autoRechargeInterval != null ? autoRechargeInterval.intValue() : 0, autoRechargeIntervalString);
        }
        // Clears the data flag unless the recharge block ran with a recharge present, so a missing
        // recharge always hides slot 5.
        if ((dirtyFlags & 0x11L) == 0 || !prepaidRechargeNotNull) {
            dataRecharge = false;
        }
        String rechargeAmountText = null;
        if ((dirtyFlags & 0x18L) != 0) {
            // Low credit uses a fixed string. Otherwise it uses the interval text, which is only
            // computed on the not-low-credit path.
            rechargeAmountText = lowCredit ? mboundView3.getResources().getString(2131952267) : intervalText;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The badge text and the divider's visibility are both driven by the promo code bits.
            this.mboundView81.setText(promoCode);
            ViewBindingAdapters.setVisible(this.mboundView6, promoCodeVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, serviceNumberText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView2.setValue(prepaidRechargeKey);
            // Slot 5 is shown only for a data recharge, although its value is set from the
            // auto-recharge block below.
            ViewBindingAdapters.setVisible(this.mboundView5, dataRecharge);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setValue(rechargeAmountText);
            this.mboundView4.setValue(nextRechargeDate);
            // The next-recharge-date row is hidden for low-credit recharges.
            ViewBindingAdapters.setVisible(this.mboundView4, notLowCredit);
            this.mboundView5.setValue(lowBalanceText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, autoRechargeTitleText);
        }
        // Runs the badge's pending bindings last, after its text was set above, so the new text
        // appears in this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView81);
    }
}

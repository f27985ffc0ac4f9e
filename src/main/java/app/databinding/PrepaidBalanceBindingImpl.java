/*
 * Fills a prepaid balance card from four inputs: a recharge offer, an expiry text set through
 * setPrice, a PrepaidBalance set through setBalance, and a recharge-enabled flag set through
 * setVisible. Each setter stores its value, sets its dirty bit (recharge 0x1, expiry text 0x2,
 * balance 0x4, enabled 0x8) and requests a rebind, and invalidateAll sets 0x10. executeBindings
 * snapshots the bits and derives branch bits from 0x20 upward on its local copy only. It then
 * computes each text from whichever branch holds and writes only the views whose mask overlaps the
 * dirty bits.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrepaidBalanceBindingImpl extends PrepaidBalanceBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id is located by id rather than by tag and lands in slot 7 of the
        // eight-slot array.
        sViewsWithIds.put(R.id.validity_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bits 0x1 to 0x10 live here; bits 0x20 and above are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PrepaidBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private PrepaidBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives seven views taken from the slot array out of index order; slot
        // 0, the root layout, is kept in this class instead.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.balanceText.setTag(null);
        this.callText.setTag(null);
        this.dataText.setTag(null);
        this.rechargeButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smsText.setTag(null);
        this.validityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask below, so a full invalidation recomputes and writes
                // every view.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (589 == variableId) {
            setRecharge((au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge) variable);
        }
        else if (624 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (586 == variableId) {
            setBalance((au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance) variable);
        }
        else if (425 == variableId) {
            // Unboxing means a null value under this id throws NullPointerException.
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalance(@Nullable au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance Balance) {
        this.balance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(586);
        super.requestRebind();
    }
    @Override
    public void setRecharge(@Nullable au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge Recharge) {
        this.recharge = Recharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(589);
        super.requestRebind();
    }
    /**
     * Stores into rechargeEnabled, which executeBindings uses only for the recharge button's
     * visibility.
     */
    public void setVisible(boolean RechargeEnabled) {
        this.rechargeEnabled = RechargeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(425);
        super.requestRebind();
    }
    /**
     * Stores into expiryText; a null value makes smsText fall back to the recharge label.
     */
    public void setPrice(@Nullable java.lang.String ExpiryText) {
        this.expiryText = ExpiryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(624);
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
        au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge recharge = this.recharge;
        java.lang.String expiryText = this.expiryText;
        au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance balance = this.balance;
        boolean rechargeEnabled = this.rechargeEnabled;
        boolean rechargeIsSubscription = false;
        java.lang.String rechargeDiscountPercentage = null;
        boolean rechargeDiscountedAmountNull = false;
        java.lang.String callTextResourcesGetStringMobileDiscountedValidForI = null;
        boolean rechargeDiscountPercentageNull = false;
        java.lang.String balanceTextResourcesGetStringMobileRechargeDiscountPerc2 = null;
        au.com.velnelor.portal.express.mobileapi.model.common.Recharge rechargeRecharge = null;
        java.lang.String rechargeDiscountedAmount = null;
        java.lang.String rechargeKey = null;
        java.lang.String rechargeLabel = null;
        java.lang.String rechargeRechargeValidFor = null;
        java.lang.String balanceGetPlanName = null;
        au.com.velnelor.express.moa.recharge.subscription.SubscriptionType rechargeSubscriptionType = null;
        java.lang.String rechargeDisplayString = null;

        // Mask 0x15 covers recharge, balance and full rebinds, which are the inputs of dataText.
        if ((dirtyFlags & 0x15L) != 0) {

                if (recharge != null) {
                    // read recharge.isSubscription()
                    rechargeIsSubscription = recharge.isSubscription();
                }
            if((dirtyFlags & 0x15L) != 0) {
                // Records which of the two dataText sources to compute later: 0x100 for the
                // subscription display string, 0x80 for the plan name. Only the chosen branch is
                // read; for example, a subscription recharge never calls balance.getPlanName().
                if(rechargeIsSubscription) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Mask 0x11 covers recharge and full rebinds. A null recharge leaves all three values
        // null, so both presence flags below come out false.
        if ((dirtyFlags & 0x11L) != 0) {

                if (recharge != null) {
                    // read recharge.discountPercentage
                    rechargeDiscountPercentage = recharge.getDiscountPercentage();
                    // read recharge.discountedAmount
                    rechargeDiscountedAmount = recharge.getDiscountedAmount();
                    // read recharge.recharge
                    rechargeRecharge = recharge.getRecharge();
                }

                // read (discountPercentage != null)
                rechargeDiscountPercentageNull = (rechargeDiscountPercentage != null);
                // read (discountedAmount != null)
                rechargeDiscountedAmountNull = (rechargeDiscountedAmount != null);
                // read recharge.recharge.validFor
                rechargeRechargeValidFor = rechargeRecharge != null ? rechargeRecharge.getValidFor() : null;
                // read balanceText.resources.getString(..., discountPercentage)
                balanceTextResourcesGetStringMobileRechargeDiscountPerc2 = balanceText.getResources().getString(2131957072, rechargeDiscountPercentage);
                // read callText.resources.getString(..., recharge.recharge.validFor)
                callTextResourcesGetStringMobileDiscountedValidForI = callText.getResources().getString(2131957179, rechargeRechargeValidFor);
            if((dirtyFlags & 0x11L) != 0) {
                // 0x40 marks that the recharge key must be read for validityText; 0x20 marks the
                // branch where validityText gets null.
                if(rechargeDiscountedAmountNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Evaluated on every pass, even when neither the recharge nor the expiry text changed,
        // because the branch bits just below are chosen from it.
        boolean expiryTextNull = false;
        if (expiryText == null) {
            expiryTextNull = true;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // 0x400 selects the recharge label and 0x200 the expiry text itself.
            if(expiryTextNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // Runs only on the subscription branch. If findForRecharge returns null, the display
        // string stays null and dataText is set to null.
        if ((dirtyFlags & 0x100L) != 0) {

                // read SubscriptionType.fromRecharge(recharge)
                rechargeSubscriptionType = au.com.velnelor.express.moa.recharge.subscription.SubscriptionType.findForRecharge(recharge);
                // read SubscriptionType.fromRecharge(recharge).displayString
                rechargeDisplayString = rechargeSubscriptionType != null ? rechargeSubscriptionType.getDisplayString() : null;
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (recharge != null) {
                    // read recharge.key
                    rechargeKey = recharge.getKey();
                }
        }
        // Only reached when expiryText is null and the recharge, the expiry text or a full rebind
        // is dirty, so the label helper is skipped whenever an expiry text is set.
        if ((dirtyFlags & 0x400L) != 0) {

                // read RechargeUtil.getRechargeLabel(recharge)
                rechargeLabel = au.com.velnelor.express.moa.recharge.RechargeUtil.getRechargeLabel(recharge);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (balance != null) {
                    // read balance.planName
                    balanceGetPlanName = balance.getPlanName();
                }
        }
        java.lang.String calTextRechargeRechargeValidForDescription = null;
        if ((dirtyFlags & 0x11L) != 0) {

                // Example: when a discounted amount such as "5.00" is present, validityText gets
                // the recharge key; when it is absent, validityText gets null and is also hidden
                // below.
                calTextRechargeRechargeValidForDescription = (rechargeDiscountedAmountNull) ? (rechargeKey) : (null);
        }
        java.lang.String dataTextRechargeIsSubscriptionRechargeDisplaySt2 = null;
        if ((dirtyFlags & 0x15L) != 0) {

                dataTextRechargeIsSubscriptionRechargeDisplaySt2 = (rechargeIsSubscription) ? (rechargeDisplayString) : (balanceGetPlanName);
        }
        java.lang.String smsTextExpiryTextRechargeLabelSharedPrefHelper = null;
        if ((dirtyFlags & 0x13L) != 0) {

                // Example: with expiryText null the label from RechargeUtil is shown; with any
                // non-null expiryText, even an empty one, that text is shown as is.
                smsTextExpiryTextRechargeLabelSharedPrefHelper = (expiryTextNull) ? (rechargeLabel) : (expiryText);
        }
        // Mask 0x18 means the button's visibility depends only on the enabled flag or a full
        // rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapters.setVisible(this.rechargeButton, rechargeEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, balanceTextResourcesGetStringMobileRechargeDiscountPerc2);
            // balanceText's text and its visibility are written together, and both are driven by
            // the discount percentage.
            ViewBindingAdapters.setVisible(this.balanceText, rechargeDiscountPercentageNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityText, calTextRechargeRechargeValidForDescription);
            ViewBindingAdapters.setVisible(this.validityText, rechargeDiscountedAmountNull);
            // callText shows the raw validFor value, while its content description uses the
            // formatted resource string built from the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callText, rechargeRechargeValidFor);
            if (getBuildSdkInt() >= 4) {
                this.callText.setContentDescription(callTextResourcesGetStringMobileDiscountedValidForI);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataText, dataTextRechargeIsSubscriptionRechargeDisplaySt2);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsText, smsTextExpiryTextRechargeLabelSharedPrefHelper);
        }
    }
}

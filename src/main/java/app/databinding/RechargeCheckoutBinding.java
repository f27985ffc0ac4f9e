/*
 * Binds a prepaid recharge checkout screen. It has a root layout with three included layouts, a
 * second section with two more included layouts, and several plain views. These are driven by
 * recharge, add-on, balance, visibility, enabled, processing, error and transaction-response
 * variables. Each setter that takes part sets one dirty bit, from 0x10 up to 0x2000, and requests
 * a rebind. Four observed child bindings set bits 0x1 to 0x8 through onFieldChange, and
 * invalidateAll sets 0x4000 and also invalidates every child binding. executeBindings snapshots
 * and clears the mask, works out display strings and flags, writes them into its own views and
 * child bindings, then runs each child's pending bindings.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.express.views.widgets.edittexts.CardCVVEditText;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.common.Recharge;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public class RechargeCheckoutBinding extends PrepaidRechargeBinding9 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 16 binding slots. Slot 0, the root, includes offer_badge, recharge_summary
        // and section_subscription_warning into slots 7 to 9; slot 1 includes section_email and
        // section_payment_via into slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"offer_badge", "recharge_summary", "section_subscription_warning"},
            new int[] {7, 8, 9},
            new int[] {R.layout.offer_badge,
                R.layout.recharge_summary,
                R.layout.section_subscription_warning});
        sIncludes.setIncludes(1, 
            new String[] {"section_email", "section_payment_via"},
            new int[] {10, 11},
            new int[] {R.layout.section_email,
                R.layout.section_payment_via});
        // The four views with ids go to slots 12 to 15 and are only handed to the superclass; no
        // variable is bound to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payButton, 12);
        sViewsWithIds.put(R.id.payPal, 13);
        sViewsWithIds.put(R.id.discardButton, 14);
        sViewsWithIds.put(R.id.addDetailsButton, 15);
    }
    /**
     * The offer_badge child in slot 7; it is not a superclass field, so this class sets it up,
     * invalidates it, sets its lifecycle owner and executes it alongside the other children.
     */
    @NonNull
    private final CheckableIconBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView6;

    private long mDirtyFlags = -1L;

    public RechargeCheckoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots are matched by the constructor's casts, for example slot 3 for the image
        // content view, slot 4 for view2 and slot 5 for amount.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
                sIncludes, sViewsWithIds));
    }
    private RechargeCheckoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 is the number of observed local fields; onFieldChange handles them as ids 0 to 3.
        super(bindingComponent, root, 4
                , (Button) bindings[15]
                , (Button) bindings[14]
                , (CardCVVEditText) bindings[12]
                , (AppCompatImageView) bindings[13]
                , (ThreeTextBinding) bindings[11]
                , (PrepaidBalanceBinding2) bindings[8]
                , (ImageContentView) bindings[3]
                , (StatusTextBinding2) bindings[10]
                , (ItemStatusBinding) bindings[9]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[4]
        );
        this.mboundView01 = (CheckableIconBinding) bindings[7];
        // Links the child to this binding so that the child's rebind requests go through this
        // binding's pass.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.includePlanName);
        setContainedBinding(this.includePrepaidBalance);
        this.view2.setTag(null);
        setContainedBinding(this.includeInfo);
        setContainedBinding(this.includeError);
        this.amount.setTag(null);
        this.imageContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4000 is part of every mask that executeBindings checks, so a full
                // invalidation rewrites every view and child variable.
                mDirtyFlags = 0x4000L;
        }
        // The children are invalidated too, so that their own next pass redraws everything rather
        // than only what this binding pushes into them.
        mboundView01.invalidateAll();
        includePrepaidBalance.invalidateAll();
        includeError.invalidateAll();
        includeInfo.invalidateAll();
        includePlanName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any of the five children has bindings pending.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (includePrepaidBalance.hasPendingBindings()) {
            return true;
        }
        if (includeError.hasPendingBindings()) {
            return true;
        }
        if (includeInfo.hasPendingBindings()) {
            return true;
        }
        if (includePlanName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The Boolean casts for ids 322, 261, 347, 93 and 720 are unboxed into boolean parameters,
        // so passing null for any of them throws a NullPointerException.
        if (589 == variableId) {
            setRecharge((PrepaidRecharge) variable);
        }
        else if (17 == variableId) {
            setAddOn((AddOn) variable);
        }
        else if (100 == variableId) {
            setMessage((String) variable);
        }
        else if (586 == variableId) {
            setPrepaidBalance((PrepaidBalance) variable);
        }
        else if (322 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (261 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (347 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (93 == variableId) {
            setProcessing((Boolean) variable);
        }
        else if (720 == variableId) {
            setError((Boolean) variable);
        }
        else if (750 == variableId) {
            setTransactionResponse((StartTransactionResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecharge(@Nullable PrepaidRecharge Recharge) {
        this.mRecharge = Recharge;
        synchronized(this) {
            // Bit 0x10 feeds masks 0x5010 and 0x4010.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(589);
        super.requestRebind();
    }
    @Override
    public void setAddOn(@Nullable AddOn AddOn) {
        this.addOn = AddOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setPrepaidBalance(@Nullable PrepaidBalance PrepaidBalance) {
        this.prepaidBalance = PrepaidBalance;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(586);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        // Stores the flag only; it sets no dirty bit and requests no rebind.
        this.loading = Loading;
    }
    @Override
    public void setProcessing(boolean Processing) {
        this.processing = Processing;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setError(boolean Error) {
        this.error = Error;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(720);
        super.requestRebind();
    }
    @Override
    public void setTransactionResponse(@Nullable StartTransactionResponse TransactionResponse) {
        this.transactionResponse = TransactionResponse;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(750);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.message = Message;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so any lifecycle-aware data inside the children follows
        // this screen.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        includePrepaidBalance.setLifecycleOwner(lifecycleOwner);
        includeError.setLifecycleOwner(lifecycleOwner);
        includeInfo.setLifecycleOwner(lifecycleOwner);
        includePlanName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 stand for the subscription-warning, payment-via, email and
        // recharge-summary children; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriptionWarning((ItemStatusBinding) object, fieldId);
            case 1 :
                return onChangePaymentVia((ThreeTextBinding) object, fieldId);
            case 2 :
                return onChangeEmailSection((StatusTextBinding2) object, fieldId);
            case 3 :
                return onChangeRechargeSummary((PrepaidBalanceBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriptionWarning(ItemStatusBinding Subscription_warning, int fieldId) {
        // fieldId 0 means the whole child object changed. Only that case sets a bit and returns
        // true, which leads to a rebind; changes to a single property of the child are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePaymentVia(ThreeTextBinding PaymentVia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmailSection(StatusTextBinding2 EmailSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRechargeSummary(PrepaidBalanceBinding2 RechargeSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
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
        PrepaidRecharge recharge = mRecharge;
        AddOn addOn = this.addOn;
        PrepaidBalance prepaidBalance = this.prepaidBalance;
        boolean visible = this.visible;
        boolean enabled = this.enabled;
        boolean processing = this.processing;
        boolean error = this.error;
        StartTransactionResponse transactionResponse = this.transactionResponse;
        boolean notSubscription = false;
        String rechargeNameRechargeValidFor = null;
        String rechargeValidFor = null;
        String emailSubscriptionEmailRecipientEmail = null;
        int safeUnboxEmailSubscriptionEmailSubscriptionRemainingDays = 0;
        String msisdn = null;
        String maskedPan = null;

        // Mask 0x5010 is recharge 0x10, error 0x1000 and full invalidate 0x4000. A null recharge
        // counts as not a subscription.
        if ((dirtyFlags & 0x5010L) != 0) {
                notSubscription = !(recharge != null ? recharge.isSubscription() : false);
                // Bits 0x10000 (not subscription) and 0x8000 (subscription) are set only in the
                // local mask copy.
                if((dirtyFlags & 0x5010L) != 0) {
                    if(notSubscription) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Narrower mask 0x4010: only a recharge change or a full invalidation rebuilds the
                // name and validity text.
                if((dirtyFlags & 0x4010L) != 0) {
                        Recharge rechargeRecharge = null;
                        if (recharge != null) {
                            rechargeRecharge = recharge.getRecharge();
                        }

                        String rechargeName = null;
                        if (rechargeRecharge != null) {
                            rechargeName = rechargeRecharge.getName();
                            rechargeValidFor = rechargeRecharge.getValidFor();
                        }

                        // Formatted from the name and the validity period; both arguments are null
                        // when the recharge or its inner Recharge is null.
                        rechargeNameRechargeValidFor = view2.getResources().getString(2131957130, rechargeName, rechargeValidFor);
                }
        }
        if ((dirtyFlags & 0x4020L) != 0) {
                Integer emailSubscriptionEmailSubscriptionRemainingDays = null;
                if (addOn != null) {
                    emailSubscriptionEmailSubscriptionRemainingDays = addOn.getSubscriptionRemainingDays();
                    emailSubscriptionEmailRecipientEmail = addOn.getSubscriptionEmailId();
                }

                // safeUnbox turns a null Integer into 0, so a missing add-on, or one with no
                // remaining days, shows 0.
                safeUnboxEmailSubscriptionEmailSubscriptionRemainingDays = ViewDataBinding.safeUnbox(emailSubscriptionEmailSubscriptionRemainingDays);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
                // Passes null to the formatter when there is no balance.
                msisdn = TextFormatter.normalizeMobileNumber(prepaidBalance != null ? prepaidBalance.getServiceId() : null);
        }
        // Mask 0x6000 is the transaction-response bit plus 0x4000; a null response leaves
        // maskedPan null.
        if ((dirtyFlags & 0x6000L) != 0 && transactionResponse != null) {
                maskedPan = transactionResponse.getMaskedPan();
        }
        // the details only show for a one-off recharge while the error flag is set
        boolean showDetails = (dirtyFlags & 0x5010L) != 0 && notSubscription ? error : false;

        if ((dirtyFlags & 0x4200L) != 0) {
            // The enabled flag goes to the offer badge child, not to a view of this layout.
            this.mboundView01.setEnabled(enabled);
        }
        // Uses the same mask as showDetails, so the three views are only changed when showDetails
        // was actually computed.
        if ((dirtyFlags & 0x5010L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView2, showDetails);
            ViewBindingAdapters.setVisible(this.view2, showDetails);
            ViewBindingAdapters.setVisible(this.imageContentView, showDetails);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            // One flag drives both the inner layout and the amount text.
            ViewBindingAdapters.setVisible(this.mboundView6, visible);
            ViewBindingAdapters.setVisible(this.amount, visible);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The masked card number goes to the payment-via child.
            this.includePlanName.setMaskedPan(maskedPan);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.includePrepaidBalance.setBalance(prepaidBalance);
            this.imageContentView.setTitle(msisdn);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            this.includePrepaidBalance.setRecharge(recharge);
            this.imageContentView.setDescription(rechargeNameRechargeValidFor);
            this.includeError.setStatusText(rechargeValidFor);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // The processing flag goes to the email child.
            this.includeInfo.setProcessing(processing);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.includeInfo.setSubtitle(emailSubscriptionEmailRecipientEmail);
            this.includeError.setRemainingDays(safeUnboxEmailSubscriptionEmailSubscriptionRemainingDays);
        }
        // Runs after all child variables above are set, so each child draws the new values in this
        // same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(includePlanName);
        executeBindingsOn(includeError);
        executeBindingsOn(includeInfo);
        executeBindingsOn(includePrepaidBalance);
    }

    /**
     * Stores into prepaidRecharge with no dirty bit, while executeBindings reads the recharge only
     * from mRecharge, which setRecharge sets.
     */
    @Override
    public void setPrepaidRecharge(au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge PrepaidRecharge) {
        this.prepaidRecharge = PrepaidRecharge;
    }
}

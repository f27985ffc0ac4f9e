/*
 * Binds a recharge and add-on confirmation screen whose layout includes four child bindings (an
 * offer badge, a recharge summary, a subscription warning section and an email section). Seven
 * variables come in through typed setters; each sets its own dirty bit and schedules a rebind.
 * executeBindings copies and clears those bits under the lock, computes texts and visibilities
 * only for the inputs that changed, pushes values into the child bindings and then runs each
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner pass on to the
 * four children held in fields, so the whole tree refreshes, reports and observes as one.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.layouts.CardDetailsView;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.portal.express.mobileapi.model.common.Recharge;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;


public class RechargeAddOnBinding extends PrepaidRechargeBinding5  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots; the root view (slot 0) includes three layouts bound into slots 8 to 10,
        // and the view in slot 1 includes the email section in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"offer_badge", "recharge_summary", "section_subscription_warning"}, new int[] {8, 9, 10}, new int[] {R.layout.offer_badge, R.layout.recharge_summary, R.layout.section_subscription_warning});
        sIncludes.setIncludes(1, new String[] {"section_email"}, new int[] {11}, new int[] {R.layout.section_email});
        sViewsWithIds = new SparseIntArray();
        // Two views are found by id and placed in slots 12 and 13.
        sViewsWithIds.put(2131362461, 12);
        sViewsWithIds.put(2131362389, 13);
    }

    /**
     * Bits 0x1 to 0x4 mark changes reported by the three observed child bindings, 0x8 to 0x200 the
     * seven variables in setter order, and 0x400 a full refresh.
     */
    private long mDirtyFlags = -1L;
    private final CheckableIconBinding offerBadge;
    private final LinearLayout rechargeContainer;
    private final LinearLayout serviceContainer;
    private final TextView warningText;
    private final TextView priceText;

    public RechargeAddOnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RechargeAddOnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields; the children in slots 10, 11 and 9 become
        // local fields 0, 1 and 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (Button) bindings[7]
                , (Button) bindings[13]
                , (CardDetailsView) bindings[12]
                , (PrepaidBalanceBinding2) bindings[9]
                , (ImageContentView) bindings[3]
                , (StatusTextBinding2) bindings[11]
                , (ItemStatusBinding) bindings[10]
                , (View) bindings[4]
                , (AppCompatCheckBox) bindings[5]
                );
        this.cancelButton.setTag(null);
        this.offerBadge = (CheckableIconBinding) bindings[8];
        // Registering each child as contained lets it take part in this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.offerBadge);
        this.rechargeContainer = (LinearLayout) bindings[0];
        this.rechargeContainer.setTag(null);
        this.serviceContainer = (LinearLayout) bindings[1];
        this.serviceContainer.setTag(null);
        this.warningText = (TextView) bindings[2];
        this.warningText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        setContainedBinding(this.planSelector);
        this.infoPanel.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.summary);
        this.divider.setTag(null);
        this.termsCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x400, which falls inside every mask in executeBindings, then
                // invalidates each child so the whole tree is rebuilt on the next pass.
                mDirtyFlags = 0x400L;
        }
        offerBadge.invalidateAll();
        planSelector.invalidateAll();
        summary.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if this binding or any of the four children held in fields
        // has work left.
        if (offerBadge.hasPendingBindings()) {
            return true;
        }
        if (planSelector.hasPendingBindings()) {
            return true;
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Boolean variables are unboxed into primitive setter parameters, so passing null for
            // them throws NullPointerException; unknown ids return false.
            if (589 == variableId) {
                setRecharge((au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge) variable);
            }
            else if (17 == variableId) {
                setAddOn((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn) variable);
            }
            else if (586 == variableId) {
                setBalance((au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance) variable);
            }
            else if (261 == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else if (371 == variableId) {
                setLoading((java.lang.Boolean) variable);
            }
            else if (93 == variableId) {
                setAutoRenew((java.lang.Boolean) variable);
            }
            else if (720 == variableId) {
                setConfirmed((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRecharge(au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge Recharge) {
        // Each setter stores its value, sets one bit under the lock, notifies observers of the
        // property id and schedules a rebind.
        this.recharge = Recharge;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(589);
        super.requestRebind();
    }
    @Override
    public void setAddOn(au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn AddOn) {
        this.addOn = AddOn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setBalance(au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance Balance) {
        this.balance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(586);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }
    @Override
    public void setAutoRenew(boolean AutoRenew) {
        this.autoRenew = AutoRenew;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setConfirmed(boolean Confirmed) {
        this.confirmed = Confirmed;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(720);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the children observe live data under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        offerBadge.setLifecycleOwner(lifecycleOwner);
        planSelector.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case marks this binding dirty when the matching child reports field id 0; other
        // field ids return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriptionWarning((ItemStatusBinding) object, fieldId);
            case 1 :
                return onChangeEmailSection((StatusTextBinding2) object, fieldId);
            case 2 :
                return onChangeRechargeSummary((PrepaidBalanceBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriptionWarning(ItemStatusBinding SubscriptionWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 to 0x4 appear in no mask in executeBindings, so they only trigger a
                    // pass that ends by running the children's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailSection(StatusTextBinding2 EmailSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRechargeSummary(PrepaidBalanceBinding2 RechargeSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PrepaidRecharge recharge = this.recharge;
        AddOn addOn = this.addOn;
        PrepaidBalance balance = this.balance;
        boolean selected = this.selected;
        boolean loading = this.loading;
        boolean autoRenew = this.autoRenew;
        boolean confirmed = this.confirmed;

        // Entered for recharge, confirmed or full refresh; a null recharge counts as not a
        // subscription, so notSubscription is true.
        long subscriptionFlags = dirtyFlags & 0x608L;
        boolean notSubscription;
        String validFor;
        String rechargeDescription;
        if (subscriptionFlags != 0L) {
            notSubscription = !(recharge != null ? recharge.isSubscription() : false);
            if (subscriptionFlags != 0L) {
                dirtyFlags |= notSubscription ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x408L) != 0L) {
                Recharge rechargeRecharge;
                if (recharge != null) {
                    rechargeRecharge = recharge.getRecharge();
                } else {
                    rechargeRecharge = null;
                }
                String rechargeName;
                if (rechargeRecharge != null) {
                    rechargeName = rechargeRecharge.getName();
                    validFor = rechargeRecharge.getValidFor();
                } else {
                    validFor = null;
                    rechargeName = null;
                }
                // The description is formatted from a string resource with the recharge name and
                // validity period; a null recharge passes nulls for both.
                rechargeDescription = infoPanel.getResources().getString(2131957130, rechargeName, validFor);
            } else {
                rechargeDescription = null;
                validFor = null;
            }
        } else {
            notSubscription = false;
            rechargeDescription = null;
            validFor = null;
        }

        String addOnEmailId;
        int remainingDays;
        if ((dirtyFlags & 0x410L) != 0L) {
            Integer subscriptionRemainingDays;
            if (addOn != null) {
                subscriptionRemainingDays = addOn.getSubscriptionRemainingDays();
                addOnEmailId = addOn.getSubscriptionEmailId();
            } else {
                addOnEmailId = null;
                subscriptionRemainingDays = null;
            }
            // safeUnbox turns a null day count into 0, so a missing add-on shows 0 remaining days
            // instead of failing.
            remainingDays = ViewDataBinding.safeUnbox(subscriptionRemainingDays);
        } else {
            remainingDays = 0;
            addOnEmailId = null;
        }

        String headerServiceId = (dirtyFlags & 0x420L) != 0L
                ? TextFormatter.formatPhoneNumber(balance != null ? balance.getServiceId() : null)
                : null;

        long loadingFlags = dirtyFlags & 0x480L;
        boolean notLoading;
        String cancelButtonText;
        String priceTextValue;
        if (loadingFlags != 0L) {
            if (loadingFlags != 0L) {
                long flags;
                long extraFlags;
                if (loading) {
                    flags = dirtyFlags | 0x4000L;
                    extraFlags = 0x10000L;
                } else {
                    flags = dirtyFlags | 0x2000L;
                    extraFlags = 0x8000L;
                }
                dirtyFlags = flags | extraFlags;
            }
            // Button text and price text each pick one of two string resources by the loading
            // flag, and the terms checkbox is hidden while loading.
            cancelButtonText = cancelButton.getResources().getString(loading ? 2131952496 : 2131952494);
            priceTextValue = priceText.getResources().getString(loading ? 2131957170 : 2131957169);
            notLoading = !loading;
        } else {
            notLoading = false;
            cancelButtonText = null;
            priceTextValue = null;
        }
        // Example: setConfirmed(true) with a recharge that is not a subscription sets 0x200;
        // warningFlags is then nonzero and notSubscription true, so confirmed stays true and the
        // warning text, info panel and divider show.
        long autoRenewFlags = dirtyFlags & 0x500L;
        long warningFlags = dirtyFlags & 0x608L;
        // The subscription warning is only shown for recharges that are not subscriptions
        if (warningFlags == 0L || !notSubscription) {
            confirmed = false;
        }

        // Values are pushed into the children here; the children apply them when executeBindingsOn
        // runs at the end.
        if ((dirtyFlags & 0x408L) != 0) {
            this.planSelector.setRecharge(recharge);
            this.infoPanel.setDescription(rechargeDescription);
            this.summary.setStatusText(validFor);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.offerBadge.setChecked(selected);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.planSelector.setBalance(balance);
            this.infoPanel.setTitle(headerServiceId);
        }
        // The auto-renew flag drives the enabled state of the header child binding.
        if (autoRenewFlags != 0) {
            this.header.setEnabled(autoRenew);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.header.setSubtitle(addOnEmailId);
            this.summary.setStatusCode(remainingDays);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, cancelButtonText);
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
            ViewBindingAdapters.setVisible(this.termsCheckBox, notLoading);
        }
        // Skipped when none of recharge, confirmed or full refresh changed, so the local reset of
        // confirmed above has no effect on a loading-only pass.
        if (warningFlags != 0) {
            ViewBindingAdapters.setVisible(this.warningText, confirmed);
            ViewBindingAdapters.setVisible(this.infoPanel, confirmed);
            ViewBindingAdapters.setVisible(this.divider, confirmed);
        }
        // Run after all setters above so each child binds with this pass's values in the same
        // frame.
        executeBindingsOn(offerBadge);
        executeBindingsOn(planSelector);
        executeBindingsOn(summary);
        executeBindingsOn(header);
    }

}

/*
 * Binds a recharge screen's model, card fields and flags to buttons, text views, panels and an
 * included retry layout. Setters store values, OR one bit from 0x2 to 0x200 and request a rebind.
 * invalidateAll sets 0x400, which every mask in executeBindings includes, and also invalidates the
 * included header. executeBindings copies the bits and derives extra bits above 0x400 from the
 * values, such as cardholder missing or present and saveCard off. It then updates each group of
 * views only when that group's mask is hit and finally runs the header's own bindings. Texts come
 * from the recharge model, from string resources and from CMS.getValue lookups.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidMyDataUsage;

/**
 * Holds the two root layouts itself. Every other view is passed to RechargeCardBinding and reached
 * through inherited fields.
 */
public class RechargeDetailsBinding extends RechargeCardBinding {

    private final ConstraintLayout rootConstraintLayout;
    private final LinearLayout rootLinearLayout;
    /**
     * Bits: 0x1 header change, 0x2 recharge, 0x4 cardHolder, 0x8 currency, 0x10 saveCard, 0x20
     * cardNumber, 0x40 amount, 0x80 autoRenew, 0x100 enabled, 0x200 expiry, 0x400 full refresh.
     * Higher bits appear only in the local copy during executeBindings.
     */
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // 36 slots. The view in slot 0 includes the section_retry layout, whose binding lands in
        // slot 22 and is passed on as the header.
        includedLayouts = new ViewDataBinding.IncludedLayouts(36);
        includedLayouts.setIncludes(0, new String[] {"section_retry"}, new int[] {22}, new int[] {R.layout.section_retry});
        // Views found by id instead of by tag land in slots 23 to 35.
        viewIds = new SparseIntArray();
        viewIds.put(2131363261, 23);
        viewIds.put(2131364129, 24);
        viewIds.put(2131364139, 25);
        viewIds.put(2131363112, 26);
        viewIds.put(2131364131, 27);
        viewIds.put(2131364408, 28);
        viewIds.put(2131364409, 29);
        viewIds.put(2131364117, 30);
        viewIds.put(2131364410, 31);
        viewIds.put(2131364148, 32);
        viewIds.put(2131364411, 33);
        viewIds.put(2131362444, 34);
        viewIds.put(2131364414, 35);
    }
    public RechargeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, includedLayouts, viewIds));
    }
    private RechargeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Local field 0 is the header, as
        // onFieldChange shows.
        super(bindingComponent, root, 1
            , (Button) bindings[21]
            , (Button) bindings[20]
            , (Button) bindings[19]
            , (ImageView) bindings[34]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (BadgeBinding) bindings[22]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[26]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[23]
            , (TextView) bindings[17]
            , (ImageContentView) bindings[16]
            , (ImageContentView) bindings[30]
            , (ConstraintLayout) bindings[9]
            , (ImageContentView) bindings[8]
            , (TextView) bindings[24]
            , (TextView) bindings[3]
            , (TextView) bindings[27]
            , (ConstraintLayout) bindings[2]
            , (ImageContentView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[25]
            , (ImageContentView) bindings[32]
            , (View) bindings[28]
            , (View) bindings[29]
            , (View) bindings[31]
            , (View) bindings[33]
            , (View) bindings[12]
            , (TextView) bindings[14]
            , (View) bindings[35]
            , (View) bindings[18]
            , (View) bindings[7]
            );
        // The all-ones start value is replaced by 0x400 when invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.payButton.setTag(null);
        this.cancelButton.setTag(null);
        this.addCardButton.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Registers the included header as a child binding of this one.
        setContainedBinding(this.header);
        this.infoPanel.setTag(null);
        this.rule6.setTag(null);
        this.noteText.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.rootConstraintLayout = (ConstraintLayout) bindings[1];
        this.rootConstraintLayout.setTag(null);
        this.caption.setTag(null);
        this.detailPanel.setTag(null);
        this.contentLayout.setTag(null);
        this.bannerPanel.setTag(null);
        this.titleText.setTag(null);
        this.summaryLayout.setTag(null);
        this.amountText.setTag(null);
        this.labelTwo.setTag(null);
        this.bottomLayout.setTag(null);
        this.rule5.setTag(null);
        this.rule8.setTag(null);
        this.rule9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask below. The header is invalidated as well because its
                // views are bound by its own executeBindings.
                dirtyFlags = 0x400L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts too, even when this binding has none.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (478 == variableId) {
            setRecharge((RechargeModel) variable);
        }
        else if (496 == variableId) {
            setCardHolder((String) variable);
        }
        else if (578 == variableId) {
            setCurrency((String) variable);
        }
        else if (256 == variableId) {
            // setSaveCard and setAutoRenew take a primitive boolean, so the Boolean passed for ids
            // 256 or 690 must not be null. setEnabled keeps the Boolean as it is.
            setSaveCard((Boolean) variable);
        }
        else if (150 == variableId) {
            setCardNumber((String) variable);
        }
        else if (556 == variableId) {
            setAmount((String) variable);
        }
        else if (690 == variableId) {
            setAutoRenew((Boolean) variable);
        }
        else if (313 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (327 == variableId) {
            setExpiry((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included header observes with the same owner.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onRetryStateChanged(BadgeBinding header, int fieldId) {
        // Only field id 0 of the header marks bit 0x1 and returns true. Any other field id is
        // reported as unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header, the one observed field declared in the constructor.
                return onRetryStateChanged((BadgeBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RechargeModel recharge = this.recharge;
        String cardHolder = this.cardHolder;
        String currency = this.currency;
        // saveCard and autoRenew are primitives, so they read false until their setters are
        // called.
        boolean saveCard = this.saveCard;
        String cardNumber = this.cardNumber;
        String amount = this.amount;
        boolean autoRenew = this.autoRenew;
        Boolean enabled = this.enabled;
        String expiry = this.expiry;
        // These locals are assigned on both branches of the recharge block below, so every later
        // read has a value.
        PrepaidBalance prepaidBalance;
        PrepaidMyDataUsage myDataUsage;
        String dataExpiry;
        String dataExpiryText;
        String paymentText;

        // Runs on 0x2 or a full refresh. A null anywhere along recharge, response, balance and
        // usage yields a null value that is still passed to the formatters.
        if ((dirtyFlags & 0x402L) != 0) {
            ManageAutoRechargeResponse manageAutoRechargeResponse;
            if (recharge != null) {
                manageAutoRechargeResponse = recharge.getManageAutoRechargeResponse();
                prepaidBalance = recharge.getPrepaidBalance();
            } else {
                manageAutoRechargeResponse = null;
                prepaidBalance = null;
            }
            String paymentDescription = manageAutoRechargeResponse != null ? manageAutoRechargeResponse.getPaymentDescription() : null;
            if (prepaidBalance != null) {
                myDataUsage = prepaidBalance.getMyDataUsage();
            } else {
                myDataUsage = null;
            }
            // paymentText fills one resource format with the payment description. dataExpiryText
            // fills another with the usage expiry.
            paymentText = String.format(this.detailPanel.getResources().getString(2131956369), paymentDescription);
            if (myDataUsage != null) {
                dataExpiry = myDataUsage.getExpiry();
            } else {
                dataExpiry = null;
            }
            dataExpiryText = this.titleText.getResources().getString(2131954428, dataExpiry);
        } else {
            paymentText = null;
            dataExpiryText = null;
            dataExpiry = null;
            prepaidBalance = null;
            myDataUsage = null;
        }
        // The mask 0x604 covers cardHolder, expiry and full refresh, because the footer text
        // depends on both values.
        long cardHolderFlags = dirtyFlags & 0x604L;
        boolean cardHolderMissing;
        if (cardHolderFlags != 0) {
            cardHolderMissing = cardHolder == null;
            if (cardHolderFlags != 0) {
                if (cardHolderMissing) {
                    // 0x4000 marks a missing cardholder, so the footer falls back to a resource
                    // string built from expiry. 0x2000 marks a cardholder that is present.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            cardHolderMissing = false;
        }
        long saveCardFlags = dirtyFlags & 0x410L;
        if (saveCardFlags != 0) {
            if (saveCardFlags != 0) {
                dirtyFlags |= 0x100000L;
            }
            if ((dirtyFlags & 0x410L) != 0) {
                dirtyFlags |= 0x40000L;
            }
        }
        boolean savedCardDividerVisible;
        boolean noSavedCard;
        // The mask 0x412 covers recharge and saveCard, because the cancel and summary views depend
        // on both.
        if ((dirtyFlags & 0x412L) != 0) {
            if ((dirtyFlags & 0x410L) != 0) {
                dirtyFlags |= saveCard ? 0x1000L : 0x800L;
            }
            savedCardDividerVisible = (dirtyFlags & 0x410L) != 0 ? saveCard : false;
            noSavedCard = !saveCard;
            if ((dirtyFlags & 0x412L) != 0) {
                if (noSavedCard) {
                    // 0x1000000 is set only when saveCard is false. It gates the data-expiry check
                    // below, so with a saved card hasDataExpiry stays false.
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            savedCardDividerVisible = false;
            noSavedCard = false;
        }
        long constantFlags = dirtyFlags & 0x400L;
        if (constantFlags != 0) {
            if (constantFlags != 0) {
                dirtyFlags |= 0x10000L;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= !TextUtils.isEmpty(CMS.getValue(CmsKey.PREPAID_BUY_3_GET_3_TITLE)) ? 0x400000L : 0x200000L;
            }
        }
        long autoRenewFlags = dirtyFlags & 0x480L;
        // contentVisible is the inverse of autoRenew. The header shows when auto-renew is on, and
        // rootConstraintLayout shows when it is off.
        boolean contentVisible = autoRenewFlags != 0 ? !autoRenew : false;
        long enabledFlags = dirtyFlags & 0x500L;
        boolean isEnabled;
        if (enabledFlags != 0) {
            // ViewDataBinding.safeUnbox turns a null enabled into false, which hides both layouts.
            isEnabled = ViewDataBinding.safeUnbox(enabled);
        } else {
            isEnabled = false;
        }
        boolean hasDataExpiry;
        if ((dirtyFlags & 0x1000000L) != 0) {
            // the recharge data is read again when only the saveCard flag changed
            if (recharge != null) {
                prepaidBalance = recharge.getPrepaidBalance();
            }
            if (prepaidBalance != null) {
                myDataUsage = prepaidBalance.getMyDataUsage();
            }
            hasDataExpiry = !TextUtils.isEmpty(myDataUsage != null ? myDataUsage.getExpiry() : dataExpiry);
        } else {
            hasDataExpiry = false;
        }
        long savedCardFlags = dirtyFlags & 0x410L;
        boolean savedCardVisible;
        if (savedCardFlags != 0) {
            savedCardVisible = saveCard;
        } else {
            savedCardVisible = false;
        }
        String cardHolderText;
        // Example: with cardHolder null and expiry "X", bit 0x4000 is set and cardHolderText
        // becomes the resource string filled with "X". With cardHolder "Card A", bit 0x2000 is set
        // instead, and the text is replaced by "Card A" just below.
        if ((dirtyFlags & 0x4000L) != 0) {
            cardHolderText = this.footerText.getResources().getString(2131954408, expiry);
        } else {
            cardHolderText = null;
        }
        long cardHolderTextFlags = dirtyFlags & 0x604L;
        // Without cardHolder, expiry or full-refresh bits, the footer is left untouched, because
        // the same flags gate its setText.
        if (cardHolderTextFlags != 0) {
            if (!cardHolderMissing) {
                cardHolderText = cardHolder;
            }
        } else {
            cardHolderText = null;
        }
        long expiryFlags = dirtyFlags & 0x412L;
        boolean expiryVisible;
        if (expiryFlags != 0) {
            // True only when no card is saved and the usage expiry is non-empty. For example,
            // saveCard false with expiry text present shows cancelButton and summaryLayout, while
            // saveCard true hides both.
            expiryVisible = !noSavedCard ? false : hasDataExpiry;
        } else {
            expiryVisible = false;
        }
        if (savedCardFlags != 0) {
            // Every view here follows saveCard except rule9, which follows its inverse. With a
            // saved card the saved-card views show and rule9 hides; without one it is the reverse.
            ViewBindingAdapters.setVisible(this.payButton, saveCard);
            ViewBindingAdapters.setVisible(this.addCardButton, savedCardVisible);
            ViewBindingAdapters.setVisible(this.caption, savedCardVisible);
            ViewBindingAdapters.setVisible(this.detailPanel, savedCardVisible);
            ViewBindingAdapters.setVisible(this.amountText, saveCard);
            ViewBindingAdapters.setVisible(this.labelTwo, saveCard);
            ViewBindingAdapters.setVisible(this.rule5, savedCardDividerVisible);
            ViewBindingAdapters.setVisible(this.rule8, savedCardVisible);
            ViewBindingAdapters.setVisible(this.rule9, noSavedCard);
        }
        if (expiryFlags != 0) {
            ViewBindingAdapters.setVisible(this.cancelButton, expiryVisible);
            ViewBindingAdapters.setVisible(this.summaryLayout, expiryVisible);
        }
        // CMS texts are read only on a full refresh, so a later change in a CMS value shows only
        // after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, CMS.getValue(CmsKey.ACTIVATION_PRODUCTID200501_INCLUDED_VALUE_16_ACTION_BUTTON));
            TextView messageView = this.amountText;
            CmsKey messageKey = CmsKey.PREPAID_BUY_3_GET_3_MESSAGE;
            TextAttributeAdapter.setTextValue(messageView, CMS.getValue(messageKey), null);
            TextView titleView = this.rule6;
            CmsKey titleKey = CmsKey.PREPAID_BUY_3_GET_3_TITLE;
            TextAttributeAdapter.setTextValue(titleView, CMS.getValue(titleKey), null);
            // noteText shows only when both the title and the message CMS values are non-empty.
            ViewBindingAdapters.setVisible(this.noteText, !TextUtils.isEmpty(CMS.getValue(titleKey)) && !TextUtils.isEmpty(CMS.getValue(messageKey)));
        }
        if (cardHolderTextFlags != 0) {
            TextViewBindingAdapter.setText(this.footerText, cardHolderText);
        }
        if (autoRenewFlags != 0) {
            // The header's visibility goes through the included binding's own setter instead of a
            // view adapter.
            this.header.setVisible(autoRenew);
            ViewBindingAdapters.setVisible(this.rootConstraintLayout, contentVisible);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // detailPanel and titleText both change on recharge or a full refresh, using the texts
            // built in the first block.
            this.detailPanel.setDescription(paymentText);
            TextViewBindingAdapter.setText(this.titleText, dataExpiryText);
        }
        if (enabledFlags != 0) {
            ViewBindingAdapters.setVisible(this.contentLayout, isEnabled);
            ViewBindingAdapters.setVisible(this.bottomLayout, isEnabled);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // cardNumber sets bannerPanel's title. amount and currency set infoPanel's title and
            // description, each on its own bit.
            this.bannerPanel.setTitle(cardNumber);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.infoPanel.setTitle(amount);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.infoPanel.setDescription(currency);
        }
        // The header's bindings run last, after this binding's views are set.
        executeBindingsOn(header);
    }

    @Override
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(313);
        super.requestRebind();
    }
    @Override
    public void setExpiry(String expiry) {
        this.expiry = expiry;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(327);
        super.requestRebind();
    }
    @Override
    public void setRecharge(RechargeModel recharge) {
        this.recharge = recharge;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(478);
        super.requestRebind();
    }
    @Override
    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(496);
        super.requestRebind();
    }
    @Override
    public void setAmount(String amount) {
        this.amount = amount;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(556);
        super.requestRebind();
    }
    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(578);
        super.requestRebind();
    }
    @Override
    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(690);
        super.requestRebind();
    }
}

/*
 * Binds a payment panel: a masked credit card and a bank account, each shown only when set, a list
 * of payment options, detail texts switched by showDetails, and an expiry panel tied to a card and
 * the autoPay flag. Each setter stores its input, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings takes the bits and refreshes only the view groups whose masks they hit.
 * An included summary layout is a child binding, so invalidation, pending checks, the lifecycle
 * owner and execution are passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;
import app.binding.ViewGroupBindings;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.portal.express.mobileapi.model.billing.BankAccount;

public class DirectDebitBinding2 extends PaymentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings fills 15 slots. The root includes one layout whose binding goes to slot 13,
        // and the separator found by id goes to slot 14.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[] {"direct_debit_header"},
                new int[] {13},
                new int[] {R.layout.direct_debit_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_two, 14);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final RelativeLayout expiryPanel;

    @NonNull
    private final TextView messageView;

    /**
     * Bits: 0x1 summary changed, 0x2 amount listener, 0x4 card, 0x8 showDetails, 0x10 payment
     * method, 0x20 bank account, 0x40 autoPay, 0x80 style, 0x100 full rebind. It starts with every
     * bit set until invalidateAll sets 0x100.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final LinearLayout cardContainer;

    @NonNull
    private final ImageContentView logoView;

    @NonNull
    private final View divider;

    public DirectDebitBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DirectDebitBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Eight views go to superclass fields, and slots 0, 1, 2, 4, 5, 9 and 10 are kept in the
        // private fields below. Slot 14 is found by id, so its tag is not cleared.
        super(bindingComponent, root, 1,
                (Button) bindings[12],
                (ImageContentView) bindings[3],
                (TwoTextStatusBinding) bindings[13],
                (ImageView) bindings[14],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[11]
        );
        this.payButton.setTag(null);
        this.logo.setTag(null);
        // Links the summary binding to this one as its container, so rebind requests from it go
        // through this binding.
        setContainedBinding(this.summary);
        this.titleText.setTag(null);
        this.numberText.setTag(null);
        this.expiryText.setTag(null);
        this.statusText.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.cardContainer = (LinearLayout) bindings[10];
        this.logoView = (ImageContentView) bindings[2];
        this.divider = (View) bindings[4];
        this.expiryPanel = (RelativeLayout) bindings[5];
        this.messageView = (TextView) bindings[9];

        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.cardContainer.setTag(null);
        this.logoView.setTag(null);
        this.divider.setTag(null);
        this.expiryPanel.setTag(null);
        this.messageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 counts. Bit 0x1 is in no mask below, so the rebind it causes only runs the
     * summary's bindings.
     */
    private boolean onHeaderChanged(TwoTextStatusBinding summary, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setPaymentMethod(MenuAdapter paymentMethod) {
        this.paymentMethod = paymentMethod;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setBankAccount(BankAccount account) {
        this.bankAccount = account;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setCreditCard(MaskedCreditCard card) {
        this.creditCard = card;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the pending bits under the lock; setters running during this pass set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listener comes from mAmount, the field that setAmount writes.
        ViewGroupBindings.ItemClickListener amountInfo = mAmount;
        MaskedCreditCard creditCard = this.creditCard;
        boolean showDetails = this.showDetails;
        MenuAdapter paymentMethod = this.paymentMethod;
        BankAccount account = bankAccount;
        boolean primary = autoPay;
        TextAttributeAdapter.OnLinkClickListener style = this.style;

        boolean isCreditCardVisibleVal = false;
        int certainCreditCardDrawable = 0;
        String creditCardText = null;
        String numberVal = null;
        String cardNumber = null;
        String detailsMessageVal = null;
        boolean isAccountVisVal = false;
        String accountNumber = null;
        String bsbCode = null;
        String accountNumberText = null;
        String bsbText = null;
        boolean expiryPanelVisVal = false;

        // Card values are resolved when the card, autoPay or a full rebind is dirty. The
        // visibility flag is also needed by the expiry panel, so it sits in the wider 0x144 mask.
        if ((0x144 & dirtyFlags) != 0) {
            if ((0x104 & dirtyFlags) != 0) {
                // With no card, expiry and number stay null and the icon stays 0; the logo is
                // hidden then, since its visibility is the same null check.
                if (creditCard != null) {
                    numberVal = creditCard.getExpiry();
                    cardNumber = creditCard.getCardNumber();
                    certainCreditCardDrawable = creditCard.getDrawable();
                }
                // getString formats the card number into the resource text; with no card the
                // format argument is null.
                creditCardText = this.logo.getResources().getString(2131952870, cardNumber);
            }
            isCreditCardVisibleVal = creditCard != null;
            if ((0x144 & dirtyFlags) != 0) {
                if (isCreditCardVisibleVal) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((0x108 & dirtyFlags) != 0) {
            if ((0x108 & dirtyFlags) != 0) {
                if (showDetails) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Picks one of two message resources by showDetails.
            detailsMessageVal = this.messageView.getResources().getString(showDetails ? 2131952907 : 2131952892);
        }
        // Both texts are formatted even when the account is null; logoView is then hidden through
        // isAccountVisVal.
        if ((0x120 & dirtyFlags) != 0) {
            if (account != null) {
                accountNumber = account.getAccountNumber();
                bsbCode = account.getBsb();
            }
            isAccountVisVal = (account != null);
            accountNumberText = this.logoView.getResources().getString(2131952859, accountNumber);
            bsbText = this.logoView.getResources().getString(2131952868, bsbCode);
        }
        // the expiry panel follows the primary flag only while a card is set
        if ((0x144 & dirtyFlags) != 0 && isCreditCardVisibleVal) {
            expiryPanelVisVal = primary;
        }
        if ((0x108 & dirtyFlags) != 0) {
            // payButton, titleView and divider follow showDetails directly.
            ViewBindingAdapters.setVisible(this.payButton, showDetails);
            ViewBindingAdapters.setVisible(this.titleView, showDetails);
            ViewBindingAdapters.setVisible(this.divider, showDetails);
            TextViewBindingAdapter.setText(this.messageView, detailsMessageVal);
        }
        // The card values are applied on mask 0x104 only, so an autoPay change alone leaves the
        // logo untouched.
        if ((dirtyFlags & 0x104) != 0) {
            this.logo.setIconResource(certainCreditCardDrawable);
            this.logo.setTitle(creditCardText);
            this.logo.setDescription(numberVal);
            ViewBindingAdapters.setVisible(this.logo, isCreditCardVisibleVal);
        }
        // static CMS texts, bound only on a full rebind
        if ((0x100 & dirtyFlags) != 0) {
            TextAttributeAdapter.setTextValue(this.titleText, CMS.getValue(CmsKey.DIRECT_DEBIT_CREDIT_CARD_EXPIRED_BUTTON), null);
            TextAttributeAdapter.setTextValue(this.numberText, CMS.getValue(CmsKey.DIRECT_DEBIT_CREDIT_CARD_EXPIRED_BODY), null);
            TextAttributeAdapter.setTextValue(this.expiryText, CMS.getValue(CmsKey.DIRECT_DEBIT_CREDIT_CARD_EXPIRED_TITLE), null);
        }
        // The status text resource is fixed; it is bound again on bit 0x80 so that a new style
        // listener takes effect.
        if ((0x180 & dirtyFlags) != 0) {
            TextAttributeAdapter.setTextValue(this.statusText, this.statusText.getResources().getString(2131952884), style);
        }
        // cardContainer gets the payment method and the click listener together, so a change to
        // either reruns it with both.
        if ((0x112 & dirtyFlags) != 0) {
            ViewGroupBindings.populateAdapter(this.cardContainer, paymentMethod, amountInfo);
        }
        if ((0x120 & dirtyFlags) != 0) {
            this.logoView.setTitle(accountNumberText);
            this.logoView.setDescription(bsbText);
            ViewBindingAdapters.setVisible(this.logoView, isAccountVisVal);
        }
        // For example, with a card set, setPrimary(true) sets 0x40, the 0x144 branch runs and the
        // panel gets true. setCreditCard(null) sets 0x4 and gives false whatever autoPay holds.
        if ((0x144 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.expiryPanel, expiryPanelVisVal);
        }
        // Runs the summary binding on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.summary);
    }

    @Override
    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    @Override
    public void setPrimary(boolean autoPay) {
        // Stored as autoPay. It only affects the expiry panel while a credit card is set.
        this.autoPay = autoPay;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAmount(ViewGroupBindings.ItemClickListener item) {
        this.mAmount = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x100;
        }
        this.summary.invalidateAll();
        requestRebind();
    }

    @Override
    public void setStyle(TextAttributeAdapter.OnLinkClickListener style) {
        this.style = style;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((TwoTextStatusBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.summary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (450 == variableId) {
            setAmount((ViewGroupBindings.ItemClickListener) variable);
        }
        else if (138 == variableId) {
            setCreditCard((MaskedCreditCard) variable);
        }
        else if (262 == variableId) {
            setShowDetails((Boolean) variable);
        }
        else if (16 == variableId) {
            setPaymentMethod((MenuAdapter) variable);
        }
        else if (55 == variableId) {
            setBankAccount((BankAccount) variable);
        }
        else if (366 == variableId) {
            setPrimary((Boolean) variable);
        }
        else if (518 == variableId) {
            setStyle((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAutoPay(boolean AutoPay) {
        this.autoPay = AutoPay;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setAmountInfo(ViewGroupBindings.ItemClickListener AmountInfo) {
        this.amountInfo = AmountInfo;
    }
}

/*
 * Binds the auto-recharge screen. It is a scroll view whose content switches between loading and
 * ready messages, a set-up section that includes a terms button layout, and an existing-setup
 * section with card, amount and email details plus an included discount badge. Nine variables
 * arrive through setters or setVariable, and each one stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings takes a snapshot of the bits and computes derived strings,
 * visibilities and padding only for the groups whose bits are set. It writes these to the views
 * and then runs both included bindings so they update in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into the included bindings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeModel;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse;

public class AutoRechargeBinding3 extends RechargeBinding4  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots in all. The layout in slot 3 holds the none-setup include in
        // slot 13, and the layout in slot 6 holds the discount badge include in slot 14.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"auto_recharge_settings_none_setup"},
            new int[] {13},
            new int[] {R.layout.auto_recharge_settings_none_setup});
        sIncludes.setIncludes(6, 
            new String[] {"recharge_discount_badge"},
            new int[] {14},
            new int[] {R.layout.recharge_discount_badge});
        sViewsWithIds = new SparseIntArray();
        // This one view is found by id rather than by tag, takes slot 15 and becomes the
        // superclass's third view argument.
        sViewsWithIds.put(2131362389, 15);
    }
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout contentContainer;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    private final TextView loadingText;
    @NonNull
    private final LinearLayout noneSetupContainer;
    @NonNull
    private final TextView readyText;
    @NonNull
    private final au.com.velnelor.express.views.layouts.InfoBoxView infoBox;
    @NonNull
    private final LinearLayout autoRechargeContainer;
    @NonNull
    private final android.widget.TextView cardNumberText;
    /**
     * Binding of the included discount badge layout, which receives the card number text in
     * executeBindings.
     */
    @Nullable
    private final TextBinding2 discountBadge;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView serviceIdText;
    @NonNull
    private final TextView cardHolderText;
    @NonNull
    private final TextView amountValueText;
    /**
     * Bits 0x2 to 0x200 follow the setters in this order: valid, expiryDate, amount, cardNumber,
     * cardHolderName, visible, termsAccepted, loading, rechargeModel. Bit 0x1 marks a change
     * reported for the terms button binding, and 0x400 marks a full invalidation.
     */
    private long mDirtyFlags = -1;

    public AutoRechargeBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AutoRechargeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is declared, and onFieldChange treats slot 0 as the terms button
        // binding taken from slot 13.
        super(bindingComponent, root, 1
            , (SingleButtonBinding4) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[15]
            );
        // Links the included binding from slot 13 to this parent binding; the discount badge from
        // slot 14 is linked the same way further down.
        setContainedBinding(this.termsButtonView);
        this.cancelButton.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.amountText = (android.widget.TextView) bindings[10];
        this.amountText.setTag(null);
        this.loadingText = (TextView) bindings[2];
        this.loadingText.setTag(null);
        this.noneSetupContainer = (LinearLayout) bindings[3];
        this.noneSetupContainer.setTag(null);
        this.readyText = (TextView) bindings[4];
        this.readyText.setTag(null);
        this.infoBox = (au.com.velnelor.express.views.layouts.InfoBoxView) bindings[5];
        this.infoBox.setTag(null);
        this.autoRechargeContainer = (LinearLayout) bindings[6];
        this.autoRechargeContainer.setTag(null);
        this.cardNumberText = (android.widget.TextView) bindings[11];
        this.cardNumberText.setTag(null);
        this.discountBadge = (TextBinding2) bindings[14];
        setContainedBinding(this.discountBadge);
        this.serviceIdText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.serviceIdText.setTag(null);
        this.cardHolderText = (TextView) bindings[8];
        this.cardHolderText.setTag(null);
        this.amountValueText = (TextView) bindings[9];
        this.amountValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400, the full-invalidation bit. It replaces rather than adds to
                // pending bits because every block in executeBindings tests a mask that includes
                // 0x400.
                mDirtyFlags = 1024;
        }
        // The included bindings are invalidated too, so their own views are refreshed when
        // executeBindingsOn runs them at the end of executeBindings.
        termsButtonView.invalidateAll();
        discountBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, so the result is true even when this
        // binding's own bits are zero.
        if (termsButtonView.hasPendingBindings()) {
            return true;
        }
        if (discountBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id goes to its setter. A value of the wrong type fails with
        // ClassCastException, and a null for a boolean id fails on unboxing. Unknown ids return
        // false.
        if (463 == variableId) {
            setValid((boolean) variable);
        }
        else if (495 == variableId) {
            setExpiryDate((java.lang.String) variable);
        }
        else if (618 == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (189 == variableId) {
            setCardNumber((java.lang.String) variable);
        }
        else if (617 == variableId) {
            setCardHolderName((java.lang.String) variable);
        }
        else if (462 == variableId) {
            setVisible((boolean) variable);
        }
        else if (266 == variableId) {
            setTermsAccepted((boolean) variable);
        }
        else if (312 == variableId) {
            setLoading((boolean) variable);
        }
        else if (623 == variableId) {
            setRechargeModel((au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValid(boolean Valid) {
        this.valid = Valid;
        synchronized(this) {
            // Each setter follows the same pattern: store the value, set its own bit under the
            // lock, notify observers of the property by its id, then request a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }
    @Override
    public void setExpiryDate(@Nullable java.lang.String ExpiryDate) {
        this.expiryDate = ExpiryDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(495);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable java.lang.String Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(618);
        super.requestRebind();
    }
    @Override
    public void setCardNumber(@Nullable java.lang.String CardNumber) {
        this.cardNumber = CardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setCardHolderName(@Nullable java.lang.String CardHolderName) {
        this.cardHolderName = CardHolderName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(462);
        super.requestRebind();
    }
    @Override
    public void setTermsAccepted(boolean TermsAccepted) {
        this.termsAccepted = TermsAccepted;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }
    @Override
    public void setRechargeModel(@Nullable au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel RechargeModel) {
        // The model is read only at bind time and no change listener is registered for it here, so
        // later changes inside the model appear only after this setter or invalidateAll runs
        // again.
        this.rechargeModel = RechargeModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(623);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings so they observe with the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        termsButtonView.setLifecycleOwner(lifecycleOwner);
        discountBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the terms button binding, is handled; any other slot reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTermsButtonView((SingleButtonBinding4) object, fieldId);
    }

    private boolean onChangeTermsButtonView(SingleButtonBinding4 TermsButtonView, int fieldId) {
        // Field id 0 is treated as a change to the included binding, and returning true makes the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // Fields are copied to locals before any view is touched, so the whole pass works from one
        // set of values.
        final boolean Valid = valid;
        final boolean TermsAccepted = termsAccepted;
        final boolean Visible = visible;
        final java.lang.String ExpiryDate = expiryDate;
        final java.lang.String Amount = amount;
        final boolean Loading = loading;
        final AutoRechargeModel RechargeModel = rechargeModel;
        final java.lang.String CardNumber = cardNumber;
        final java.lang.String CardHolderName = cardHolderName;
        // The service id is looked up and normalised only on a full invalidation. Other passes
        // leave serviceType null and also skip the block that writes it.
        final java.lang.String serviceType = (dirtyFlags & 0x400L) != 0 ? TextFormatter.normalizeMobileNumber(Service.getServiceId()) : null;
        java.lang.String cardNumberString = null;
        boolean cardNumberTextNotEmpty = false;
        // On an expiry date change or a full invalidation, the date is formatted into a string
        // resource for the card number view, which is shown only when the date is non-empty. An
        // empty or null date still produces the formatted text but hides the view.
        if ((dirtyFlags & 0x404L) != 0) {
            final boolean expiryDateEmpty = TextUtils.isEmpty(ExpiryDate);
            cardNumberString = this.cardNumberText.getResources().getString(2131952247, ExpiryDate);
            cardNumberTextNotEmpty = !expiryDateEmpty;
        }
        java.lang.String cardHolder = null;
        if ((dirtyFlags & 0x420L) != 0) {
            cardHolder = this.cardHolderText.getResources().getString(2131952246, CardHolderName);
        }
        java.lang.String amountString = null;
        if ((dirtyFlags & 0x440L) != 0) {
            dirtyFlags |= Visible ? 0x4000L : 0x2000L;
            // The visible flag chooses between two string resources for the time period, which is
            // then formatted into the amount text. For example, setVisible(true) sets bit 0x40,
            // 0x40 & 0x440 is non-zero, and the first resource is used.
            final java.lang.String timePeriodString = this.amountText.getResources().getString(Visible ? 2131952273 : 2131952274);
            amountString = this.amountText.getResources().getString(2131952250, timePeriodString);
        }
        java.lang.String buttonText = null;
        boolean termsNotAccepted = false;
        if ((dirtyFlags & 0x480L) != 0) {
            dirtyFlags |= TermsAccepted ? 0x1000L : 0x800L;
            // While terms are not accepted, the cancel button gets a resource string and is shown.
            // Once they are accepted, its text is cleared to null, it is hidden, and the info box
            // is shown instead.
            buttonText = TermsAccepted ? null : this.cancelButton.getResources().getString(2131952467);
            termsNotAccepted = !TermsAccepted;
        }
        float horizontalPadding = 0.0f;
        boolean notLoading = false;
        if ((dirtyFlags & 0x500L) != 0) {
            dirtyFlags |= Loading ? 0x10000L : 0x8000L;
            notLoading = !Loading;
            // While loading, a dimension resource is used as start and end padding on the content
            // container. Otherwise the padding returns to 0, so turning loading off removes the
            // inset.
            horizontalPadding = Loading ? this.contentContainer.getResources().getDimension(2131165384) : 0.0f;
        }
        java.lang.String message = null;
        boolean hasAutoRecharge = false;
        boolean noAutoRecharge = false;
        if ((dirtyFlags & 0x600L) != 0) {
            ManageAutoRechargeResponse autoRechargeResponse = null;
            // A null model leaves hasAutoRecharge false and the email null, so the none-setup
            // section is shown and the heading is formatted with a null email.
            if (RechargeModel != null) {
                autoRechargeResponse = RechargeModel.getManageAutoRechargeResponse();
                hasAutoRecharge = RechargeModel.hasAutoRechargeSetup();
            }
            final java.lang.String email = autoRechargeResponse != null ? autoRechargeResponse.getEmailAddress() : null;
            noAutoRecharge = !hasAutoRecharge;
            message = this.infoBox.getResources().getString(2131952256, email);
        }

        // The card number text goes to both included bindings through their setText setters, and
        // it reaches their views only when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x410L) != 0) {
            this.termsButtonView.setText(CardNumber);
            this.discountBadge.setText(CardNumber);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, buttonText);
            ViewBindingAdapters.setVisible(this.cancelButton, termsNotAccepted);
            ViewBindingAdapters.setVisible(this.infoBox, TermsAccepted);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // This call has a fixed argument and depends on no variable, so it runs only on a full
            // invalidation.
            ViewVisibilityUtils.setViewEnabled(this.scrollView, true);
            TextViewBindingAdapter.setText(this.serviceIdText, serviceType);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.contentContainer, horizontalPadding);
            ViewBindingAdapter.setPaddingEnd(this.contentContainer, horizontalPadding);
            ViewBindingAdapters.setVisible(this.loadingText, Loading);
            ViewBindingAdapters.setVisible(this.readyText, notLoading);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountString);
        }
        // The amount text's visibility follows valid (bit 0x2) while its text follows visible (bit
        // 0x40), so the two are written in separate blocks.
        if ((dirtyFlags & 0x402L) != 0) {
            ViewBindingAdapters.setVisible(this.amountText, Valid);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.cardNumberText, cardNumberString);
            ViewBindingAdapters.setVisible(this.cardNumberText, cardNumberTextNotEmpty);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Both sections are driven by the same hasAutoRecharge value with opposite results, so
            // exactly one of them is visible after each model update.
            ViewBindingAdapters.setVisible(this.noneSetupContainer, noAutoRecharge);
            this.infoBox.setHeading(message);
            ViewBindingAdapters.setVisible(this.autoRechargeContainer, hasAutoRecharge);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.cardHolderText, cardHolder);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.amountValueText, Amount);
        }
        // Included bindings run last so they pick up the values just passed to them in this same
        // pass.
        executeBindingsOn(termsButtonView);
        executeBindingsOn(discountBadge);
    }
}

/*
 * Shows a masked credit card's image and number, and switches the form between its valid and
 * invalid states from a nullable Boolean. setCreditCard and setValid each set one dirty bit and
 * request a rebind. executeBindings clears the bits under the lock, rebuilds the card text only
 * when the card changed and recomputes the validity-driven views only when validity changed. A
 * full rebind from invalidateAll also fills the title's accessibility text.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.views.widgets.edittexts.CardExpiryEditText;

public class CreditCardFormBinding extends CardPaymentBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id table: every view slot is found from its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CreditCardFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots; the container in slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CreditCardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (LinearLayout) bindings[0]
                , (CardExpiryEditText) bindings[4]
                , (Button) bindings[5]
        );
        this.title.setTag(null);
        this.errorText.setTag(null);
        this.container.setTag(null);
        this.expiryInput.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of the masks 0x5, 0x6 and 0x4, so one full rebind runs every update.
            mDirtyFlags = 0x4L;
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
        if (138 == variableId) {
            setCreditCard((au.com.velnelor.express.moa.bill.MaskedCreditCard) variable);
        }
        else if (352 == variableId) {
            // setValid takes a Boolean object, so null is accepted here and later treated as
            // false.
            setValid((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCreditCard(@Nullable au.com.velnelor.express.moa.bill.MaskedCreditCard CreditCard) {
        this.creditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setValid(@Nullable java.lang.Boolean Valid) {
        this.valid = Valid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MaskedCreditCard creditCard = this.creditCard;
        Boolean valid = this.valid;

        String cardText;
        Drawable cardDrawable;
        String cardContentDescription;
        // 0x5 is the credit-card or full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
            String creditCardCardNumber;
            String creditCardImageDescription;
            int creditCardDrawableValue;
            // With a null card the number and description become null and the drawable id 0, and
            // the strings are still formatted with those values.
            if (creditCard != null) {
                creditCardCardNumber = creditCard.getCardNumber();
                creditCardImageDescription = creditCard.getImageDescription();
                creditCardDrawableValue = creditCard.getDrawable();
            } else {
                creditCardDrawableValue = 0;
                creditCardCardNumber = null;
                creditCardImageDescription = null;
            }
            // The spoken description and the shown text are both built from the same two arguments
            // in the same order.
            String cardDescription = mboundView1.getResources().getString(2131956379, creditCardImageDescription, creditCardCardNumber);
            cardText = mboundView1.getResources().getString(2131956378, creditCardImageDescription, creditCardCardNumber);
            cardDrawable = AppUtils.getDrawable(creditCardDrawableValue);
            // The card description is wrapped once more to give the final content description.
            cardContentDescription = mboundView1.getResources().getString(2131951658, cardDescription);
        } else {
            cardDrawable = null;
            cardContentDescription = null;
            cardText = null;
        }

        long validFlags = dirtyFlags & 0x6L;
        boolean validValue;
        String submitText;
        boolean invalidValue;
        if (validFlags != 0) {
            // safeUnbox turns null into false, so an unset valid value shows the invalid state.
            validValue = ViewDataBinding.safeUnbox(valid);
            if (validFlags != 0) {
                // Local branch bits only; they are not stored back.
                dirtyFlags |= validValue ? 0x10L : 0x8L;
            }
            boolean notValid = !validValue;
            submitText = submitButton.getResources().getString(validValue ? 2131956514 : 2131956518);
            // invalidValue always ends up equal to !validValue.
            invalidValue = ViewDataBinding.safeUnbox(Boolean.valueOf(notValid));
        } else {
            validValue = false;
            invalidValue = false;
            submitText = null;
        }

        // Set only on a full rebind and skipped below SDK 4, since its text comes only from fixed
        // resources.
        if ((dirtyFlags & 0x4L) != 0 && getBuildSdkInt() >= 4) {
            this.title.setContentDescription(this.title.getResources()
                    .getString(2131951656, AppUtils.getStringRes(2131952454)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: valid null or FALSE shows errorText and expiryInput, hides mboundView2 and
            // disables the button; valid TRUE does the reverse.
            ViewBindingAdapters.setVisible(this.errorText, invalidValue);
            ViewBindingAdapters.setVisible(this.expiryInput, invalidValue);
            ViewBindingAdapters.setVisible(this.mboundView2, validValue);
            this.submitButton.setEnabled(validValue);
            TextViewBindingAdapter.setText(this.submitButton, submitText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Below SDK 4 only the content description is skipped; the drawable and text are still
            // set.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(cardContentDescription);
            }
            TextViewBindingAdapter.setDrawableStart(this.mboundView1, cardDrawable);
            TextViewBindingAdapter.setText(this.mboundView1, cardText);
        }
    }
    // dirty flag, bit 0: credit card, bit 1: valid, bit 2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

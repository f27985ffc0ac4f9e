/*
 * Holds the views of a form: cancel and pay buttons, a card details view, CVV and amount inputs, a
 * container, a divider and several text views. It also holds bindable values for a number, a
 * holder name, a busy flag, a masked card and a save-card flag. All setters are abstract, so a
 * concrete subclass decides how each value is stored and shown. The getters here only read back
 * the number, card and saveCard fields, and callers use the view fields directly, for example to
 * attach listeners to the buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.views.layouts.CardDetailsView;
import au.com.velnelor.express.views.widgets.edittexts.AmountEditText;
import au.com.velnelor.express.views.widgets.edittexts.CardCVVEditText;

public abstract class CardDetailsBinding5 extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button payButton;
    @NonNull
    public final CardDetailsView cardDetails;
    @NonNull
    public final TextView cardTitle;
    @NonNull
    public final CardCVVEditText cvvInput;
    @NonNull
    public final AmountEditText amountInput;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final AppCompatTextView linkText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerText;
    @Bindable
    protected String number;
    @Bindable
    protected String holderName;
    @Bindable
    protected boolean busy;
    @Bindable
    protected MaskedCreditCard card;
    @Bindable
    protected boolean saveCard;

    /**
     * The base ViewDataBinding is set up before the thirteen view arguments are stored in
     * declaration order. The bindable values keep their Java defaults (null references, false
     * flags) until something writes them.
     */
    protected CardDetailsBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button payButton, CardDetailsView cardDetails,
            TextView cardTitle, CardCVVEditText cvvInput, AmountEditText amountInput,
            LinearLayout container, TextView errorText, TextView expiryText,
            TextView nameText, AppCompatTextView linkText, View divider,
            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.payButton = payButton;
        this.cardDetails = cardDetails;
        this.cardTitle = cardTitle;
        this.cvvInput = cvvInput;
        this.amountInput = amountInput;
        this.container = container;
        this.errorText = errorText;
        this.expiryText = expiryText;
        this.nameText = nameText;
        this.linkText = linkText;
        this.divider = divider;
        this.footerText = footerText;
    }

    /**
     * Reads the number field directly, so it returns null until a value has been stored there.
     */
    public String getNumber() {
        return this.number;
    }

    /**
     * Reads the card field directly; it is null until a masked card has been stored.
     */
    public MaskedCreditCard getCard() {
        return this.card;
    }

    protected java.lang.String mNumberText;

    protected boolean mSaveCardEnabled;

    public abstract void setHolderName(@Nullable String holderName);

    public abstract void setNumberText(@Nullable String number);

    public abstract void setCardValue(@Nullable MaskedCreditCard card);

    /**
     * Reads the saveCard field directly, which is false until a true value is stored.
     */
    public boolean isSaveCard() {
        return this.saveCard;
    }

    public abstract void setBusy(boolean busy);

    public abstract void setSaveCardEnabled(boolean saveCard);
}

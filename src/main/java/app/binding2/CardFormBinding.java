/*
 * Holds final references to the views of a card-entry form: the name, card number, expiry and CVV
 * fields, a card icon, a container and three text labels. Callers reach these views directly, with
 * no view lookups. A subclass locates each view in the inflated layout and passes it to the
 * constructor, which stores it once; nothing here reassigns the fields afterwards.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.CardCVVEditText;
import au.com.velnelor.express.views.widgets.edittexts.CardExpiryEditText;
import au.com.velnelor.express.views.widgets.edittexts.CreditCardEditText;
import au.com.velnelor.express.views.widgets.edittexts.NameEditText;

public abstract class CardFormBinding extends ViewDataBinding {

    public final AppCompatTextView titleLabel;
    public final NameEditText nameField;
    public final CreditCardEditText cardNumberField;
    public final ImageView cardIcon;
    public final LinearLayout container;
    public final AppCompatTextView expiryLabel;
    public final CardCVVEditText cvvField;
    public final CardExpiryEditText expiryField;
    public final AppCompatTextView errorLabel;

    /**
     * Hands the binding component, root view and count of observed local fields to the base
     * binding, then stores each view in its field. A subclass must supply the views in exactly
     * this parameter order, because several parameters share a type and a swap would compile.
     */
    protected CardFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleLabel
        , NameEditText nameField
        , CreditCardEditText cardNumberField
        , ImageView cardIcon
        , LinearLayout container
        , AppCompatTextView expiryLabel
        , CardCVVEditText cvvField
        , CardExpiryEditText expiryField
        , AppCompatTextView errorLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.nameField = nameField;
        this.cardNumberField = cardNumberField;
        this.cardIcon = cardIcon;
        this.container = container;
        this.expiryLabel = expiryLabel;
        this.cvvField = cvvField;
        this.expiryField = expiryField;
        this.errorLabel = errorLabel;
    }

}

/*
 * Abstract binding for a bank-account entry form. It keeps final references to an
 * account-holder-name input, an account-number input, a BSB input and three text views, all
 * assigned once by the constructor. It also declares three bindable string fields, which concrete
 * subclasses store through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.views.widgets.edittexts.BSBEditText;
import au.com.velnelor.express.views.widgets.edittexts.BankAccountNumberEditText;

public abstract class AccountDetailsBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.widgets.edittexts.AccountHolderNameEditText accountNameInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final BankAccountNumberEditText accountNumberInput;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final BSBEditText bsbInput;
    /**
     * Protected so subclass setters can write them; this class declares no getters for them.
     */
    @Bindable
    protected String mAccountName;
    @Bindable
    protected String mAccountNumber;
    @Bindable
    protected String mBsb;

    /**
     * labelText, hintText and errorText share a type, so passing them out of this parameter order
     * still compiles but binds the wrong view to each field.
     */
    protected AccountDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.velnelor.express.views.widgets.edittexts.AccountHolderNameEditText accountNameInput
        , BankAccountNumberEditText accountNumberInput
        , BSBEditText bsbInput
        , TextView labelText
        , TextView hintText
        , TextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNameInput = accountNameInput;
        this.accountNumberInput = accountNumberInput;
        this.bsbInput = bsbInput;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
    }
    public abstract void setAccountName(@Nullable String AccountName);
    public abstract void setAccountNumber(@Nullable String AccountNumber);
    public abstract void setBsb(@Nullable String Bsb);

}

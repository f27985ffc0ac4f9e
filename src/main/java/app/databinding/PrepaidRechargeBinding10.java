/*
 * Binding base for a prepaid recharge form with a submit button, an email field, a progress layout
 * and a nested prepaid-balance binding, driven by three bindable values. A subclass implements the
 * setters for the recharge, the balance and the email. The getters return the protected fields,
 * which are null until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public abstract class PrepaidRechargeBinding10 extends ViewDataBinding {
    public final Button submitButton;

    public final EmailEditText emailEditText;

    public final LinearLayout progressLayout;

    /**
     * Holds a nested binding rather than a view, and nothing in this class passes its own three
     * values on to it.
     */
    public final PrepaidBalanceBinding2 innerBinding;

    @Bindable
    protected PrepaidRecharge prepaidRecharge;
    @Bindable
    protected PrepaidBalance prepaidBalance;
    @Bindable
    protected String email;

    /**
     * The views and the nested binding are stored exactly as passed.
     */
    protected PrepaidRechargeBinding10(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, EmailEditText emailEditText, LinearLayout progressLayout, PrepaidBalanceBinding2 innerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailEditText = emailEditText;
        this.progressLayout = progressLayout;
        this.innerBinding = innerBinding;
    }

    /**
     * Setters for the three variables.
     */
    public abstract void setPrepaidRecharge(PrepaidRecharge prepaidRecharge);

    public abstract void setPrepaidBalance(PrepaidBalance prepaidBalance);

    public abstract void setEmail(String email);

    @Nullable
    public PrepaidRecharge getPrepaidRecharge() {
        return prepaidRecharge;
    }

    @Nullable
    public PrepaidBalance getPrepaidBalance() {
        return prepaidBalance;
    }

    /**
     * Returns the email as last stored through the field.
     */
    @Nullable
    public String getEmail() {
        return email;
    }
}

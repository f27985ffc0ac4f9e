/*
 * Abstract binding base for the auto-recharge layout. It stores a terms label, two included child
 * bindings, a header content view and a continue button, and declares four bindable variables: the
 * two recharge models, the amount text and the card number. The subclass implements the setters,
 * and every setter accepts null.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.layouts.HeaderContentView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class AutoRechargeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView termsLabel;

    /**
     * Included layouts come through as their own bindings, so their views are reached through
     * checkBoxBinding and rechargeBinding.
     */
    @NonNull
    public final CheckBoxBinding checkBoxBinding;

    @NonNull
    public final RechargeBinding5 rechargeBinding;

    @NonNull
    public final HeaderContentView header;

    @NonNull
    public final Button continueButton;

    /**
     * Both recharge models start null and are set independently of each other.
     */
    @Bindable
    protected PrepaidRecharge prepaidRecharge;

    /**
     * The amount and card number are held as plain strings, which the layout reads as given.
     */
    @Bindable
    protected String amountText;

    @Bindable
    protected String cardNumber;

    @Bindable
    protected AutoRecharge autoRecharge;

    /**
     * The parameters map one to one onto the five final fields.
     */
    protected AutoRechargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView termsLabel, CheckBoxBinding checkBoxBinding, RechargeBinding5 rechargeBinding, HeaderContentView header, Button continueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsLabel = termsLabel;
        this.checkBoxBinding = checkBoxBinding;
        this.rechargeBinding = rechargeBinding;
        this.header = header;
        this.continueButton = continueButton;
    }

    public abstract void setPrepaidRecharge(@Nullable PrepaidRecharge PrepaidRecharge);

    public abstract void setCardNumber(@Nullable String cardNumber);

    public abstract void setAmountText(@Nullable String amountText);

    public abstract void setAutoRecharge(@Nullable AutoRecharge AutoRecharge);
}

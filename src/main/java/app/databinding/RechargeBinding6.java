/*
 * Abstract binding for a recharge layout. It holds a title view, a header view and two included
 * layouts exposed as their own binding objects, with four bindable values: an AutoRecharge, a
 * PrepaidRecharge, a card number and an amount text. Subclasses implement the four setters, and
 * getAutoRecharge returns the protected field as stored.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;

public abstract class RechargeBinding6 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * The two included layouts are held as binding objects rather than views, so their own
     * variables are set through these fields.
     */
    @NonNull
    public final CheckBoxBinding checkBoxBinding;
    @NonNull
    public final RechargeBinding5 rechargeBinding;
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentView headerView;
    // variables
    @Bindable
    protected AutoRecharge autoRecharge;
    @Bindable
    protected PrepaidRecharge prepaidRecharge;
    /**
     * cardNumber and amountText are plain strings that start null; their setters accept null.
     */
    @Bindable
    protected String cardNumber;
    @Bindable
    protected String amountText;

    protected RechargeBinding6(Object bindingComponent, android.view.View root,
        int localFieldCount
        , android.widget.TextView titleView
        , CheckBoxBinding checkBoxBinding
        , RechargeBinding5 rechargeBinding
        , au.com.velnelor.express.views.layouts.HeaderContentView headerView
        ) {
        // Views must arrive in title, checkbox binding, recharge binding, header order; each is
        // stored unchecked.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.checkBoxBinding = checkBoxBinding;
        this.rechargeBinding = rechargeBinding;
        this.headerView = headerView;
    }
    public abstract void setAutoRecharge(@Nullable AutoRecharge autoRechargeAutoRecharge);
    /**
     * Returns null until a subclass assigns the field.
     */
    @Nullable
    public AutoRecharge getAutoRecharge() {
        return autoRecharge;
    }
    public abstract void setPrepaidRecharge(@Nullable PrepaidRecharge rechargePrepaidRecharge);
    public abstract void setCardNumber(@Nullable String notifyCreditCardCardNumber);
    public abstract void setAmountText(@Nullable String amountText);
}

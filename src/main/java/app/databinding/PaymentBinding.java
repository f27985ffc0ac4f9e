/*
 * Abstract binding for a payment view that shows a card or bank account through a logo, an icon,
 * number, expiry and status text, a pay button and a nested summary binding. It declares the
 * bindable state: click listeners, the auto-pay and show-details flags, a payment method adapter,
 * a bank account, a masked credit card and a link-click style. Every setter is left to a concrete
 * subclass, and the getters return the stored fields directly, so they reflect whatever the
 * subclass setter last wrote.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.portal.express.mobileapi.model.billing.BankAccount;
import app.binding.ViewGroupBindings;

public abstract class PaymentBinding extends ViewDataBinding {

    // views
    public final TwoTextStatusBinding summary;

    public final ImageContentView logo;
    public final Button payButton;
    public final ImageView icon;
    public final TextView expiryText;
    public final TextView numberText;
    public final TextView statusText;
    public final TextView titleText;

    // variables
    @Bindable
    protected ViewGroupBindings.ItemClickListener amountInfo;
    @Bindable
    protected boolean autoPay;
    @Bindable
    protected boolean showDetails;
    @Bindable
    protected MenuAdapter paymentMethod;
    @Bindable
    protected BankAccount bankAccount;
    @Bindable
    protected MaskedCreditCard creditCard;
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener style;

    /**
     * Parameters follow a different order from the field declarations, so a subclass must pass the
     * views in exactly this order.
     */
    protected PaymentBinding(Object component, View root, int localFieldCount
        , Button payButton, ImageContentView logo
        , TwoTextStatusBinding summary
        , ImageView icon, TextView titleText, TextView numberText
        , TextView expiryText, TextView statusText) {
        super(component, root, localFieldCount);
          this.payButton = payButton;
          this.logo = logo;
          this.summary = summary;
          this.icon = icon;
          this.titleText = titleText;
          this.numberText = numberText;
          this.expiryText = expiryText;
          this.statusText = statusText;
    }

    public abstract void setAmountInfo(ViewGroupBindings.ItemClickListener AmountInfo);

    public abstract void setAutoPay(boolean AutoPay);

    /**
     * Returns the primitive field, which stays false until a subclass setter assigns it.
     */
    public boolean isAutoPay() {
        return autoPay;    }

    public abstract void setShowDetails(boolean ShowDetails);

    public abstract void setPaymentMethod(MenuAdapter PaymentMethod);

    public abstract void setBankAccount(BankAccount BankAccount);

    public abstract void setCreditCard(MaskedCreditCard CreditCard);

    public abstract void setStyle(TextAttributeAdapter.OnLinkClickListener Style);

    /**
     * Unlike the other setters, setPrimary has no backing field in this class, so the subclass
     * must keep the value itself.
     */
    public abstract void setPrimary(boolean primary);

    protected ViewGroupBindings.ItemClickListener mAmount;

    public abstract void setAmount(ViewGroupBindings.ItemClickListener amount);

    /**
     * Uses a get prefix where isAutoPay uses is; both return false until their setters run.
     */
    public boolean getShowDetails() {
        return showDetails;
    }

    @Nullable
    public BankAccount getBankAccount() {
        return bankAccount;
    }

    /**
     * Same rule as getBankAccount: null until a card is stored.
     */
    @Nullable
    public MaskedCreditCard getCreditCard() {
        return creditCard;
    }
}

/*
 * Declares a payment receipt screen with title, date and amount texts, an item list RecyclerView
 * and an action button. Payment details, status, a receipt item, two ReceiptDetailsAdapter
 * references and the PaymentHistoryViewModel are held in @Bindable fields, all set through
 * abstract setters. The getters return the stored values, which may be null before they are
 * assigned.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.bill.paymenthistory.PaymentHistoryViewModel;
import au.com.velnelor.express.moa.bill.paymenthistory.ReceiptDetailsAdapter;
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentHistoryDetails;
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentStatus;
import au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptItem;

public abstract class PaymentHistoryReceiptBinding extends ViewDataBinding {
    public final Button actionButton;

    public final TextView amountView;

    public final TextView dateView;

    public final RecyclerView itemList;

    public final TextView titleView;

    @Bindable
    protected PaymentHistoryDetails mPaymentDetails;

    @Bindable
    protected PaymentStatus mPaymentStatus;

    @Bindable
    protected ReceiptItem mReceiptItem;

    /**
     * mMethodOption and mSelectedMethod share the type ReceiptDetailsAdapter but are separate
     * properties, each with its own setter and getter.
     */
    @Bindable
    protected ReceiptDetailsAdapter mMethodOption;

    @Bindable
    protected PaymentHistoryViewModel mViewModel;

    @Bindable
    protected ReceiptDetailsAdapter mSelectedMethod;

    /**
     * Views come in as title, action button, item list, date, amount. The assignments match them
     * by name, so subclass super calls must keep this order.
     */
    protected PaymentHistoryReceiptBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView titleView, Button actionButton, RecyclerView itemList,
        TextView dateView, TextView amountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.amountView = amountView;
        this.dateView = dateView;
        this.itemList = itemList;
        this.titleView = titleView;
    }

    public abstract void setPaymentDetails(PaymentHistoryDetails paymentHistoryDetails);

    public abstract void setPaymentStatus(PaymentStatus paymentStatus);

    public abstract void setReceiptItem(ReceiptItem item);

    public ReceiptItem getReceiptItem() {
        return mReceiptItem;
    }

    public abstract void setMethodOption(ReceiptDetailsAdapter methodOption);

    public abstract void setViewModel(PaymentHistoryViewModel viewModel);

    public abstract void setSelectedMethod(ReceiptDetailsAdapter selectedMethod);

    @Nullable
    public PaymentHistoryDetails getPaymentDetails() {
        return mPaymentDetails;
    }

    @Nullable
    public PaymentStatus getPaymentStatus() {
        return mPaymentStatus;
    }

    @Nullable
    public ReceiptDetailsAdapter getMethodOption() {
        return mMethodOption;
    }

    @Nullable
    public PaymentHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ReceiptDetailsAdapter getSelectedMethod() {
        return mSelectedMethod;
    }
}

/*
 * Abstract binding base with date and amount text views bound to a Receipt.ReceiptDetails value. A
 * subclass stores and applies the value in setReceiptDetails, and getReceiptDetails returns the
 * same field, which is null until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.model.Receipt;

public abstract class ReceiptDetailsBinding extends ViewDataBinding {

    public final TextView dateText;

    public final TextView amountText;

    @Bindable
    protected Receipt.ReceiptDetails receiptDetails;

    protected ReceiptDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText,
            TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.amountText = amountText;
    }

    public abstract void setReceiptDetails(Receipt.ReceiptDetails receiptDetails);

    @Nullable
    public Receipt.ReceiptDetails getReceiptDetails() {
        return receiptDetails;
    }
}

/*
 * Holds a bindable ReceiptItemList and an expanded flag, with no view fields; the setters are
 * abstract and left to a subclass.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptItemList;

public abstract class ReceiptBinding extends ViewDataBinding {

    @Bindable
    protected ReceiptItemList receiptItems;

    @Bindable
    protected boolean expanded;

    protected ReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setReceiptItems(ReceiptItemList receiptItems);

    public abstract void setExpanded(boolean expanded);

    @Nullable
    public ReceiptItemList getReceiptItems() {
        return receiptItems;
    }

    /**
     * Named isExpanded rather than getExpanded; it returns false until a value has been stored.
     */
    public boolean isExpanded() {
        return expanded;
    }
}

/*
 * Base binding with no view references that holds one PaymentReceipt. Subclasses store it through
 * setReceipt, and getReceipt returns it, annotated as possibly null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.model.PaymentReceipt;

public abstract class ReceiptBinding2 extends ViewDataBinding {
    @Bindable
    protected PaymentReceipt receipt;

    protected ReceiptBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setReceipt(PaymentReceipt receipt);

    @Nullable
    public PaymentReceipt getReceipt() {
        return receipt;
    }
}

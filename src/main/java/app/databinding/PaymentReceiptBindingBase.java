package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.com.velnelor.express.moa.model.PaymentReceipt;
import au.com.velnelor.express.views.layouts.InfoBoxView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style base of the binding of one layout; the receipt and its setter are
 * ReceiptBinding2's, the type that PaymentReceiptFragment holds the offer receipt as.
 */
public abstract class PaymentReceiptBindingBase extends ReceiptBinding2 {

    protected PaymentReceiptBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

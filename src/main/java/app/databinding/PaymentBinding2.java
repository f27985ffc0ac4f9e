/*
 * Base binding for a payment layout with pay and cancel buttons and status, amount and fee text
 * views. It holds a MastercardResult, a busy flag, a TextAttributeAdapter link click listener, and
 * an ActionListAdapter stored as cardType. Only result and cardType have abstract setters here,
 * and only result has a getter. The busy and textAdapter values are reached only through their
 * protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.mids.ActionListAdapter;
import au.com.velnelor.express.moa.mids.service.model.MastercardResult;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class PaymentBinding2 extends ViewDataBinding {
    @Bindable
    protected MastercardResult result;

    @Bindable
    protected boolean busy;

    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textAdapter;

    @Bindable
    protected ActionListAdapter cardType;

    public final Button payButton;

    public final Button cancelButton;

    public final TextView statusView;

    public final TextView amountView;

    public final TextView feeView;

    protected PaymentBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button payButton, Button cancelButton, TextView statusView, TextView amountView, TextView feeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.cancelButton = cancelButton;
        this.statusView = statusView;
        this.amountView = amountView;
        this.feeView = feeView;
    }

    public abstract void setResult(MastercardResult result);

    public MastercardResult getResult() {
        return result;
    }

    public abstract void setCardType(ActionListAdapter cardType);

}

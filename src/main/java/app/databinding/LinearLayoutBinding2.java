/*
 * Binding base for a receipt layout made of four LinearLayouts, driven by a receipt and a receipt
 * adapter through two abstract setters. There are no getters, so the stored values can be read
 * back only through the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.ReceiptAdapter;
import au.com.velnelor.express.moa.model.Receipt;

public abstract class LinearLayoutBinding2 extends ViewDataBinding {

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;

    public final LinearLayout fourthLayout;

    @Bindable
    protected ReceiptAdapter adapterState;
    @Bindable
    protected Receipt receipt;

    /**
     * The layouts are stored in the order given, first to fourth, without any checks.
     */
    protected LinearLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    public abstract void setAdapterState(ReceiptAdapter adapterState);

    public abstract void setReceipt(Receipt receipt);
}

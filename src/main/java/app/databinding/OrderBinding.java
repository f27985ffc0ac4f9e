/*
 * Base binding with no view references that holds one OrderActivityClientData value. Subclasses
 * store it through setOrderData, and no getter is exposed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.tmo.fixed.model.OrderActivityClientData;

public abstract class OrderBinding extends ViewDataBinding {
    @Bindable
    protected OrderActivityClientData orderData;

    protected OrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setOrderData(OrderActivityClientData orderData);
}

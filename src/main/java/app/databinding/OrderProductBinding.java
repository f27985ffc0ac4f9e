/*
 * Carries an order model and a product model as bindable variables, with no view fields.
 * Subclasses implement the setters, and the getters return the last stored value, or null before
 * any set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.tmo.models.OrderModel;
import au.com.velnelor.express.moa.tmo.models.ProductModel;

public abstract class OrderProductBinding extends ViewDataBinding {
    @Bindable
    protected OrderModel mOrder;

    @Bindable
    protected ProductModel mProduct;

    /**
     * With no views to store, construction only forwards to ViewDataBinding.
     */
    protected OrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOrder(OrderModel order);

    public abstract void setProduct(ProductModel product);

    @Nullable
    public OrderModel getOrder() {
        return mOrder;
    }

    @Nullable
    public ProductModel getProduct() {
        return mProduct;
    }
}

/*
 * Abstract binding base holding one bindable ProductModel. A subclass stores and applies it in
 * setProduct, and getProduct returns that field, which is null until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.tmo.models.ProductModel;

public abstract class ProductBinding extends ViewDataBinding {

    @Bindable
    protected ProductModel product;

    protected ProductBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setProduct(ProductModel product);

    @Nullable
    public ProductModel getProduct() {
        return product;
    }
}

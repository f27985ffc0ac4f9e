/*
 * Abstract binding base for an order summary laid out in one LinearLayout container. It has
 * bindable slots for a ProductAdapter plan, an OrderModel order and an item click listener.
 * Subclasses implement the three setters; plan and order can be read back, but the listener
 * cannot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.tmo.ProductAdapter;
import au.com.velnelor.express.moa.tmo.models.OrderModel;

public abstract class OrderSummaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected ViewGroupBindings.ItemClickListener mState;
    @Bindable
    protected ProductAdapter mPlan;
    @Bindable
    protected OrderModel mOrder;

    protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setPlan(@Nullable ProductAdapter plan);

    public abstract void setState(@Nullable ViewGroupBindings.ItemClickListener state);

    public abstract void setOrder(@Nullable OrderModel order);

    /**
     * Returns whatever a subclass setter last stored. It is null before any assignment, since this
     * class never sets mPlan or mOrder.
     */
    @Nullable
    public ProductAdapter getPlan() {
        return mPlan;
    }

    @Nullable
    public OrderModel getOrder() {
        return mOrder;
    }
}

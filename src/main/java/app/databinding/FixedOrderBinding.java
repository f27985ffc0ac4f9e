/*
 * Abstract binding base for a fixed order row, with five bindable values (item, order, status,
 * text style and enabled) and two views, a container LinearLayout and a label. Each value has an
 * abstract setter and no getter, so how the values reach the views is up to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import app.order.OrderActivityAdapter;
import au.com.velnelor.express.moa.tmo.fixed.model.FixedOrderModel;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class FixedOrderBinding extends ViewDataBinding {
    
    // BINDING FIELDS

    @Bindable
    protected ViewGroupBindings.ItemClickListener status;
    
    @Bindable
    protected OrderActivityAdapter item;
    
    @Bindable
    protected FixedOrderModel order;
    
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textStyle;

    /**
     * As a primitive it is false until a subclass assigns it.
     */
    @Bindable
    protected boolean enabled;
    
    // VIEW VALUES
    
    public final LinearLayout container;
    
    public final TextView label;

    
    // CONSTRUCTORS
    
    protected FixedOrderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerView, TextView label) {
        // The containerView parameter is stored in the container field.
        super(bindingComponent, root, localFieldCount);
        
        /* view */
        this.container = containerView;
        
        /* view */
        this.label = label;

    }
    
    // GETTER AND SETTER
    
    public abstract void setItem(final OrderActivityAdapter value);
    /**
     * Like the other setters here, this is declared only; each concrete subclass decides how the
     * value is stored and applied.
     */
    public abstract void setOrder(final FixedOrderModel value);
    public abstract void setStatus(final ViewGroupBindings.ItemClickListener value);
    public abstract void setTextStyle(final TextAttributeAdapter.OnLinkClickListener value);
    public abstract void setEnabled(final boolean value);
}

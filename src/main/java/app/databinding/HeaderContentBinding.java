/*
 * Abstract data-binding holder wrapping a single header content view. It keeps two bindable
 * variables, a delivery adapter model and a link-click listener named textStyle. Only the model
 * gets an abstract setter and a getter in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.tmo.DeliveryAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public abstract class HeaderContentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected DeliveryAdapter tmoModel;
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textStyle;
    // views
    public final HeaderContentView headerView;

    protected HeaderContentBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , HeaderContentView headerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }
    public abstract void setTmoModel(@Nullable DeliveryAdapter tmoModel);

    /**
     * Returns the last model stored by the implementing setter, or null before one is set.
     */
    @Nullable
    public DeliveryAdapter getTmoModel() {
        return tmoModel;
    }
}

/*
 * Abstract base for a delivery-option card with a header, an icon and a body layout. It carries
 * five bindable inputs: a click listener, a ShipmentAdapter option, a DeliveryModel, a highlighted
 * flag and a link-click style. The setters are left to subclasses, while the getters here read the
 * protected fields directly, so each getter reflects only what has been stored in its field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class DeliveryBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final android.widget.LinearLayout bodyLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentView header;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected au.com.velnelor.express.moa.tmo.ShipmentAdapter mOption;
    @Bindable
    protected au.com.velnelor.express.moa.tmo.models.DeliveryModel mDelivery;
    @Bindable
    protected boolean mHighlighted;
    @Bindable
    protected au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener mStyle;

    /**
     * Views arrive in the order header, body, icon. The constructor only stores them and passes
     * the rest to ViewDataBinding.
     */
    protected DeliveryBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull au.com.velnelor.express.views.layouts.HeaderContentView header
        , @NonNull android.widget.LinearLayout bodyLayout
        , @NonNull android.widget.ImageView iconView) {
        super(_bindingComponent, _root, localFieldCount);
        this.header = header;
        this.bodyLayout = bodyLayout;
        this.iconView = iconView;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setOption(@Nullable au.com.velnelor.express.moa.tmo.ShipmentAdapter Option);

    public abstract void setDelivery(@Nullable au.com.velnelor.express.moa.tmo.models.DeliveryModel Delivery);

    @Nullable
    public au.com.velnelor.express.moa.tmo.models.DeliveryModel getDelivery() {
        return mDelivery;
    }
    public abstract void setHighlighted(boolean Highlighted);

    public abstract void setStyle(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener Style);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Nullable
    public au.com.velnelor.express.moa.tmo.ShipmentAdapter getOption() {
        return mOption;
    }

    /**
     * Reports false until true is stored in mHighlighted.
     */
    public boolean getHighlighted() {
        return mHighlighted;
    }

    @Nullable
    public au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener getStyle() {
        return mStyle;
    }
}

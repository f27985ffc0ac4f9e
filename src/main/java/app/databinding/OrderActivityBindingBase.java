package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import au.com.velnelor.express.moa.tmo.fixed.ActivitiesResMapper;
import au.com.velnelor.express.moa.tmo.fixed.model.OrderActivityClientData;
import app.featureflags.FeatureFlags;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class OrderActivityBindingBase extends ViewDataBinding {
    @Bindable
    protected OrderActivityClientData orderData;

    protected OrderActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOrderData(@Nullable OrderActivityClientData OrderData);
}

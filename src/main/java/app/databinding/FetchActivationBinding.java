/*
 * Abstract binding for a layout that shows activation details with a title, a subtitle, a
 * fixed-ratio image and a nested call-to-action binding. Its single variable is a
 * FetchActivationDetails object, whose setter a concrete subclass implements.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails;
import au.com.velnelor.express.views.widgets.FixedRatioImageView;

public abstract class FetchActivationBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout container;
    public final FixedRatioImageView imageView;
    public final MenuBinding ctaView;
    /**
     * ctaView is itself a binding for an included layout, so its views and variables are reached
     * through that object rather than through fields here.
     */
    protected FetchActivationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, LinearLayout container, FixedRatioImageView imageView, MenuBinding ctaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.imageView = imageView;
        this.ctaView = ctaView;
    }

    public abstract void setDetails(FetchActivationDetails details);
    @Bindable
    protected FetchActivationDetails details;

    /**
     * Returns null until setDetails has stored a value.
     */
    @Nullable
    public FetchActivationDetails getDetails() {
        return details;
    }
}

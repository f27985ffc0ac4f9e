/*
 * Holds two ImageViews and the titleText TextView, plus a subtitle text and an enabled flag. A
 * subclass supplies the views and implements the two setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class DeviceStatusBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView deviceNameLabel;

    @NonNull
    public final ImageView deviceStatusBadge;

    @NonNull
    public final TextView titleText;

    /**
     * subtitle is null, and the primitive enabled is false, until the subclass's setters store
     * values.
     */
    @Bindable
    protected String subtitle;

    @Bindable
    protected boolean enabled;

    /**
     * ViewDataBinding is set up first. Both ImageView parameters share a type, so their order
     * alone decides which field gets which view.
     */
    protected DeviceStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView deviceNameLabel, ImageView deviceStatusBadge, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceNameLabel = deviceNameLabel;
        this.deviceStatusBadge = deviceStatusBadge;
        this.titleText = titleText;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setEnabled(boolean Enabled);
}

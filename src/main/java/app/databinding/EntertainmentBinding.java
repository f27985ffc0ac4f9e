/*
 * Binds one EntertainmentAppV2 entry to a layout with a logo, a name label and a container. The
 * three views are fixed at construction, while the app is a bindable value that a subclass applies
 * through setApp.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentAppV2;

public abstract class EntertainmentBinding extends ViewDataBinding {

    public final ImageView logo;
    public final TextView nameText;
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected EntertainmentAppV2 app;

    protected EntertainmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo, TextView nameText, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.nameText = nameText;
        this.container = container;
    }

    /**
     * Marked nullable, so any subclass implementing it has to cope with the app being cleared.
     */
    public abstract void setApp(@Nullable EntertainmentAppV2 app);
}

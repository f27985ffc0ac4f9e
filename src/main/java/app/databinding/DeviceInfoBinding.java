/*
 * Carries the views of a device-info screen and four bindable inputs: a DeviceInfo, a title, and
 * the connected and enabled flags. Seven views arrive as constructor arguments, while five more
 * are looked up by id under the root view as the object is built. That lookup means the layout
 * must already be inflated when this constructor runs. The setters are abstract, and only the
 * title has a getter.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.modem.model.DeviceInfo;

public abstract class DeviceInfoBinding extends ViewDataBinding {

    @Bindable
    protected DeviceInfo deviceInfo;

    @Bindable
    protected String title;

    @Bindable
    protected boolean connected;

    @Bindable
    protected boolean enabled;

    public final ImageView icon;
    public final ImageView badge;
    public final TextView subtitle;
    public final Button primaryButton;
    public final TextView detail;
    public final Button secondaryButton;
    public final CoordinatorLayout coordinator;
    /**
     * These five buttons and text views are not constructor parameters; they are filled in at the
     * end of the constructor from the root's view tree.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button manage;

    @androidx.annotation.NonNull
    public final android.widget.TextView modemHelp;

    @androidx.annotation.NonNull
    public final android.widget.Button navigate;

    @androidx.annotation.NonNull
    public final android.widget.Button logout;

    @androidx.annotation.NonNull
    public final android.widget.TextView loginRequired;


    protected DeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, ImageView badge, TextView subtitle,
            Button primaryButton, TextView detail, Button secondaryButton,
            CoordinatorLayout coordinator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.subtitle = subtitle;
        this.primaryButton = primaryButton;
        this.detail = detail;
        this.secondaryButton = secondaryButton;
        this.coordinator = coordinator;
        // Found by id in the inflated layout.
        this.manage = _root.findViewById(R.id.manage);
        this.modemHelp = _root.findViewById(R.id.modemHelp);
        this.navigate = _root.findViewById(R.id.navigate);
        this.logout = _root.findViewById(R.id.logout);
        this.loginRequired = _root.findViewById(R.id.loginRequired);
    }


    public abstract void setDeviceInfo(DeviceInfo deviceInfo);

    public abstract void setTitle(String title);

    public abstract void setConnected(boolean connected);

    public abstract void setEnabled(boolean enabled);

    /**
     * Returns null until a title is set, since the field has no initial value.
     */
    @Nullable
    public String getTitle() {
        return title;
    }
}

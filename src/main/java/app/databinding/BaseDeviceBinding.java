package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.portal.express.mobileapi.model.profile.Device;
import androidx.databinding.Bindable;

/**
 * Generated-style base of the binding of one layout: its views and variables; the subclass binds them. It is the
 * DeviceImagesBinding PlanDeviceFragment is typed on: its first image is imageOne, and the variables the subclass
 * stores here are what the getters return.
 */
public abstract class BaseDeviceBinding extends DeviceImagesBinding {
    @Bindable
    protected Device device;

    @Bindable
    protected boolean showDevice;

    protected BaseDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageContentView imageContentView, ImageContentView imageTwo, ImageContentView imageThree) {
        super(_bindingComponent, _root, _localFieldCount, imageContentView, imageTwo, imageThree);
    }

    @Nullable
    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public boolean getShowDevice() {
        return showDevice;
    }
}

/*
 * Exposes three ImageContentView slots and two bindable inputs: a Device and a show-device flag. A
 * subclass implements both setters. The getters return the backing fields as they stand, so
 * getShowDevice reads false and getDevice reads null until the fields are assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.profile.Device;

public abstract class DeviceImagesBinding extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.layouts.ImageContentView imageOne;
    @NonNull
    public final au.com.velnelor.express.views.layouts.ImageContentView imageTwo;
    @NonNull
    public final au.com.velnelor.express.views.layouts.ImageContentView imageThree;
    // variables
    @Bindable
    protected boolean mShowDevice;
    @Bindable
    protected Device mDevice;

    protected DeviceImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.velnelor.express.views.layouts.ImageContentView imageOne, au.com.velnelor.express.views.layouts.ImageContentView imageTwo, au.com.velnelor.express.views.layouts.ImageContentView imageThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }
    public abstract void setShowDevice(boolean ShowDevice);
    public boolean getShowDevice() {
        return mShowDevice;
    }
    /**
     * Declared to accept null; getDevice then returns whatever value was last stored.
     */
    public abstract void setDevice(@Nullable Device Device);
    @Nullable
    public Device getDevice() {
        return mDevice;
    }
}

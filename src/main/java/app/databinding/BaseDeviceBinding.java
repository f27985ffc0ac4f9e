package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.portal.express.mobileapi.model.profile.Device;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class BaseDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageContentView imageContentView;

    @NonNull
    public final ImageContentView imageTwo;

    @NonNull
    public final ImageContentView imageThree;

    @Bindable
    protected Device device;

    @Bindable
    protected boolean showDevice;

    protected BaseDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageContentView imageContentView, ImageContentView imageTwo, ImageContentView imageThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContentView = imageContentView;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    public abstract void setDevice(@Nullable Device device);

    public abstract void setShowDevice(boolean showDevice);
}

package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewBindingAdapters;
import app.databinding.DeviceImagesBinding;
import au.com.velnelor.portal.express.mobileapi.model.profile.Device;

/**
 * Binding of layout fragment_plan_device: the root is slot 0, the views of DeviceImagesBinding in
 * slots 1 to 3. Each variable is kept for the screen and marks its own dirty bit; 0x4 is a full
 * rebind.
 */
public class FragmentPlanDeviceBindingImpl extends DeviceImagesBinding {

    private long mDirtyFlags = -1L;

    public FragmentPlanDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentPlanDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.layouts.ImageContentView) bindings[1]
            , (au.com.velnelor.express.views.layouts.ImageContentView) bindings[2]
            , (au.com.velnelor.express.views.layouts.ImageContentView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (179 == variableId) {
            setDevice((Device) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setShowDevice(boolean showDevice) {
        this.mShowDevice = showDevice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.mDevice = device;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // As DeviceBindingImpl binds them: insurance is a handset's only, the term tile reads the device's term.
        if ((dirtyFlags & 0x5L) != 0L) {
            ViewBindingAdapters.setVisible(imageThree, mShowDevice);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            imageTwo.setDescription(mDevice == null ? null : mDevice.getTerm());
        }
    }
}

/*
 * Shows a connected device in one image-content view. The device object supplies the icon resource
 * and title, and a separate title string becomes the view's description. Setters record their bit
 * in the dirty mask and request a rebind; executeBindings clears the mask and pushes only the
 * parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DeviceConnectedBinding extends DevicesConnectedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No includes and no views found by id; the single bound view sits in slot 0.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 title, 0x2 devices, 0x4 full rebind; the -1 start is replaced by 0x4 in the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final au.com.velnelor.express.views.layouts.ImageContentView mboundView0;

    public DeviceConnectedBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DeviceConnectedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (au.com.velnelor.express.views.layouts.ImageContentView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 183 and 184 are taken; any other id returns false and stores nothing.
        if (183 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (184 == variableId) {
            setDevices((au.com.velnelor.express.moa.entertainment.wifisecure.model.DevicesConnected) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setDevices(@Nullable au.com.velnelor.express.moa.entertainment.wifisecure.model.DevicesConnected Devices) {
        this.mDevices = Devices;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int devicesIcon = 0;
        java.lang.String devicesName = null;
        au.com.velnelor.express.moa.entertainment.wifisecure.model.DevicesConnected devices = mDevices;

        // 0x6 is the devices bit plus the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read devices.icon and devices.name
                    if (devices != null) {

                        // With a null device the icon stays 0 and the name null, and both are
                        // still pushed below, so the view is cleared rather than left as it was.
                        devicesIcon = devices.getIcon();
                        devicesName = devices.getName();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setIconResource(devicesIcon);
            this.mboundView0.setTitle(devicesName);
        }
        // 0x5 is the title bit plus full rebind; the title string goes into the view's
        // description, while the view's own title comes from the device name.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setDescription(title);
        }
    }
}

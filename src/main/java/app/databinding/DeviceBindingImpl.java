/*
 * Shows a device's name and term in two text views and uses the showDevice flag to pick one image
 * view's title and the visibility of another image view and a divider. Bit 0x1 marks showDevice,
 * 0x2 marks device and 0x4 marks a full refresh. executeBindings takes and clears these bits under
 * the lock, works out values only for the groups whose bits are set, and then writes those values
 * to the views. The constructor maps seven views, one of them by view id and not by tag, and calls
 * invalidateAll so the first pass fills everything.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.portal.express.mobileapi.model.profile.Device;

public class DeviceBindingImpl extends BaseDeviceBinding {

    // Field parameters ----------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final View dividerView;

    /**
     * The starting value of -1 is replaced by invalidateAll in the constructor before any binding
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // The view with this id is placed in slot 6 of the bindings array and is the first view
        // handed to the superclass.
        VIEW_IDS.put(2131362594, 6);
    }

    // Constructor ---------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    public DeviceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 title, 2 and 4 image views, 3 subtitle, 5 divider, 6 the view
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private DeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here has to match the parameter order of the base class constructor. The
        // slot 6 view was found by id, so it has no binding tag to clear.
        super(bindingComponent, root, 0
                , (ImageContentView) bindings[6]
                , (ImageContentView) bindings[2]
                , (ImageContentView) bindings[4]
        );
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    // Field Accessors -----------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    @Override
    public void setDevice(@Nullable Device device) {
        this.device = device;
        synchronized (this) {
            // Bit 0x2 lets the device group in executeBindings run again without touching the
            // showDevice group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setShowDevice(boolean showDevice) {
        this.showDevice = showDevice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean showDevice = this.showDevice;
        Device device = this.device;
        // Mask 0x5 means showDevice changed or a full refresh is pending.
        long dirtyFlagsAndShowDevice = dirtyFlags & 0x5L;
        String deviceName = null;
        String imageTwoTitle;

        if (dirtyFlagsAndShowDevice != 0L) {
            if (dirtyFlagsAndShowDevice != 0L) {
                if (showDevice) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // showDevice alone decides which of two string resources becomes the image title.
            imageTwoTitle = imageTwo.getResources().getString(showDevice ? 2131956799 : 2131956768);
        }
        else {
            imageTwoTitle = null;
        }

        // Mask 0x6 means device changed or a full refresh is pending.
        long dirtyFlagsAndDevice = dirtyFlags & 0x6L;
        String deviceGetTerm;
        if (dirtyFlagsAndDevice != 0L) {
            // A null device leaves both the name and the term null.
            if (device != null) {
                deviceName = device.getName();
                deviceGetTerm = device.getTerm();
            }
            else {
                deviceGetTerm = null;
            }
            // The name is always passed through AppUtils.getStringRes with a fixed resource id,
            // even when it is null, and the result replaces deviceName. For example, a device
            // named "Phone" gives getStringRes(id, "Phone"), and a null device gives
            // getStringRes(id, null).
            deviceName = AppUtils.getStringRes(2131956801, deviceName);
        }
        else {
            deviceGetTerm = null;
        }

        // The title and both visibility changes are applied together, so they cannot disagree
        // about showDevice.
        if ((dirtyFlags & 0x5L) != 0L) {
            imageTwo.setTitle(imageTwoTitle);
            ViewBindingAdapters.setVisible(imageThree, showDevice);
            ViewBindingAdapters.setVisible(dividerView, showDevice);
        }
        if (dirtyFlagsAndDevice != 0L) {
            // The title and subtitle are always written as a pair, so a null device updates both
            // of them at once.
            TextViewBindingAdapter.setText(this.titleView, deviceName);
            TextViewBindingAdapter.setText(this.subtitleView, deviceGetTerm);
        }
    }

    /**
     * @param variableId the variable id
     * @param variable   the variable
     * @return true if the variable was set, else false
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (353 == variableId) {
            // Unboxing a null value for id 353 throws NullPointerException, because setShowDevice
            // takes a primitive boolean.
            setShowDevice((Boolean) variable);
        }
        else if (179 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both the 0x5 and 0x6 masks, so a full refresh reruns both
            // groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}

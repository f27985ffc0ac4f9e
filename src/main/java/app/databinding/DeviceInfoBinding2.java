/*
 * Shows device details, a title and a connection-status row, with the status row and a link view
 * partly controlled by a feature flag. Four setters set bits 0x1 (deviceInfo), 0x2 (enabled), 0x4
 * (connected) and 0x8 (title), and then request a rebind; 0x10 means a full rebind.
 * executeBindings takes and clears these bits, builds strings and booleans only for the groups
 * whose bits are set, and writes text, content descriptions and visibility. During a pass it ORs
 * extra bits above 0x10 into its local copy, and these decide which connection strings get built.
 * With no local fields and no included bindings, nothing outside the four setters triggers a
 * rebind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.featureflags.FeatureFlags;
import au.com.velnelor.express.moa.modem.model.DeviceInfo;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;

public class DeviceInfoBinding2 extends DeviceInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is mapped to the slot from which the constructor casts that view, at indexes 16
        // to 19.
        sViewsWithIds.put(R.id.deviceImage, 16);
        sViewsWithIds.put(R.id.infoButton, 17);
        sViewsWithIds.put(R.id.rebootButton, 18);
        sViewsWithIds.put(R.id.upgradeButton, 19);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final HeaderContentAppearanceView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final HeaderContentAppearanceView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final HeaderContentAppearanceView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final HeaderContentAppearanceView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final HeaderContentAppearanceView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * The constructor's invalidateAll call replaces this initial value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public DeviceInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 entries, one for each slot index used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DeviceInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is registered and onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (Button) bindings[14]
            , (TextView) bindings[15]
            , (Button) bindings[19]
            , (CoordinatorLayout) bindings[0]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (HeaderContentAppearanceView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (HeaderContentAppearanceView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (HeaderContentAppearanceView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (HeaderContentAppearanceView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (HeaderContentAppearanceView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The views held by the superclass also have their binding tags cleared, like the locally
        // held views above.
        this.primaryButton.setTag(null);
        this.detail.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in every mask tested in executeBindings (0x11, 0x12, 0x16 and 0x18),
                // so a full rebind runs every group.
                mDirtyFlags = 0x10L;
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
        // Ids 424 and 339 unbox a Boolean, so a null value for either one throws
        // NullPointerException. Any unmatched id returns false and changes nothing.
        if (181 == variableId) {
            setDeviceInfo((DeviceInfo) variable);
        }
        else if (424 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (339 == variableId) {
            setConnected((Boolean) variable);
        }
        else if (822 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfo(@Nullable DeviceInfo DeviceInfo) {
        this.deviceInfo = DeviceInfo;
        synchronized(this) {
            // Bit 0x1 wakes only the device-detail group, which uses mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // Bit 0x2 wakes the enabled-dependent groups (masks 0x16 and 0x12): the feature-flag
            // read, the status row, the primary button and the link.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(424);
        super.requestRebind();
    }
    @Override
    public void setConnected(boolean Connected) {
        this.connected = Connected;
        synchronized(this) {
            // Bit 0x4 reaches the connection strings and the status row through mask 0x16, but it
            // does not reach the button or link visibility, which use mask 0x12.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x8 wakes only the title text and its content description (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so a setter that runs during the pass
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        boolean enabled = this.enabled;
        boolean connected = this.connected;
        String title = this.title;
        String modelName;
        String modelNameValueDescription;
        String softwareVersion;
        String macAddress;
        String manufacturerDescription;
        String softwareVersionDescription;
        String modelNameDescription;
        String macAddressDescription;
        String manufacturer;
        if ((dirtyFlags & 0x11L) != 0L) {
            // A null deviceInfo leaves all four strings null; the description format calls below
            // still run with null arguments, and the five text views are given null text.
            if (deviceInfo != null) {
                softwareVersion = deviceInfo.getSoftwareVersion();
                modelName = deviceInfo.getModelName();
                macAddress = deviceInfo.getMacAddress();
                manufacturer = deviceInfo.getManufacturer();
            } else {
                manufacturer = null;
                softwareVersion = null;
                modelName = null;
                macAddress = null;
            }
            softwareVersionDescription = mboundView12.getResources().getString(2131955744, softwareVersion);
            modelNameDescription = mboundView1.getResources().getString(2131951658, modelName);
            // The modelName value is formatted into two separate descriptions and is also written
            // into two text views.
            modelNameValueDescription = mboundView8.getResources().getString(2131955751, modelName);
            macAddressDescription = mboundView4.getResources().getString(2131955746, macAddress);
            manufacturerDescription = mboundView6.getResources().getString(2131955748, manufacturer);
        } else {
            manufacturer = null;
            modelNameDescription = null;
            manufacturerDescription = null;
            macAddressDescription = null;
            modelNameValueDescription = null;
            softwareVersionDescription = null;
            softwareVersion = null;
            modelName = null;
            macAddress = null;
        }
        // Mask 0x16 covers enabled, connected or a full rebind. When enabled is true, 0x20 and
        // 0x200 are ORed in; these two bits are what later lets the connection text and the
        // connection label be built.
        long enabledFlags = dirtyFlags & 0x16L;
        boolean notEnabled;
        if (enabledFlags != 0L) {
            notEnabled = !enabled;
            if (enabledFlags != 0L) {
                if (notEnabled) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
        } else {
            notEnabled = false;
        }
        long statusFlags = dirtyFlags & 0x12L;
        boolean statusEnabled;
        if (statusFlags != 0L) {
            // The feature flag is read only when the enabled bit or the full-rebind bit (mask
            // 0x12) is set; otherwise statusEnabled stays false.
            statusEnabled = FeatureFlags.isShowModemManagementUpdatesOn();
            if (statusFlags != 0L) {
                dirtyFlags |= statusEnabled ? 256L : 128L;
            }
        } else {
            statusEnabled = false;
        }
        String titleDescription;
        if ((dirtyFlags & 0x18L) != 0L) {
            titleDescription = mboundView2.getResources().getString(2131955754, title);
        } else {
            titleDescription = null;
        }
        String connectionLabel;
        String connectionText;
        // Example: enabled is already true and setConnected(false) is called. The bits are 0x4, so
        // the enabled block adds 0x20 and 0x200. Both connection strings then come from the
        // resource chosen for not connected. Mask 0x12 finds nothing, so the link and the button
        // are left alone.
        if ((dirtyFlags & 0x220L) != 0L) {
            if ((dirtyFlags & 0x20L) != 0L) {
                dirtyFlags |= connected ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                dirtyFlags |= connected ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                Resources resources = mboundView11.getResources();
                if (connected) {
                    connectionText = resources.getString(2131955739);
                } else {
                    connectionText = resources.getString(2131955738);
                }
            } else {
                connectionText = null;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                connectionLabel = connected ? mboundView10.getResources().getString(2131955739) : mboundView10.getResources().getString(2131955738);
            } else {
                connectionLabel = null;
            }
        } else {
            connectionText = null;
            connectionLabel = null;
        }
        long linkFlags = dirtyFlags & 0x12L;
        boolean linkVisible;
        if (linkFlags != 0L) {
            // linkVisible is statusEnabled and enabled together: it is false whenever the feature
            // flag is off.
            linkVisible = !statusEnabled ? false : enabled;
        } else {
            linkVisible = false;
        }
        long statusRowFlags = dirtyFlags & 0x16L;
        String statusRowDescription;
        if (statusRowFlags != 0L) {
            // When not enabled, both the status text and the label in the status-row description
            // use one fixed resource string in place of the connection strings.
            if (notEnabled) {
                connectionText = mboundView11.getResources().getString(2131955788);
            }
            String statusLabel = notEnabled ? mboundView10.getResources().getString(2131955788) : connectionLabel;
            statusRowDescription = mboundView10.getResources().getString(2131955737, statusLabel);
        } else {
            statusRowDescription = null;
            // This branch runs only when mask 0x16 is clear, which is also when the connection
            // strings were skipped, so they are null here anyway.
            connectionText = null;
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // The content descriptions are set only when the build SDK value is at least 4; the
            // texts are set either way.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(modelNameDescription);
                this.mboundView12.setContentDescription(softwareVersionDescription);
                this.mboundView4.setContentDescription(macAddressDescription);
                this.mboundView6.setContentDescription(manufacturerDescription);
                this.mboundView8.setContentDescription(modelNameValueDescription);
            }
            TextViewBindingAdapter.setText(this.mboundView1, modelName);
            TextViewBindingAdapter.setText(this.mboundView13, softwareVersion);
            TextViewBindingAdapter.setText(this.mboundView5, macAddress);
            TextViewBindingAdapter.setText(this.mboundView7, manufacturer);
            TextViewBindingAdapter.setText(this.mboundView9, modelName);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Visibility and the link description are written only on a full rebind. A change in
            // the feature flag therefore reaches mboundView10 only after invalidateAll, while the
            // link visibility follows every change to enabled.
            ViewBindingAdapters.setVisible(this.mboundView10, statusEnabled);
            if (getBuildSdkInt() >= 4) {
                TextView link = this.detail;
                link.setContentDescription(link.getResources()
                        .getString(2131951656, this.detail.getResources().getString(2131955786)));
            }
        }
        if (statusRowFlags != 0L) {
            if (getBuildSdkInt() >= 4) {
                this.mboundView10.setContentDescription(statusRowDescription);
            }
            TextViewBindingAdapter.setText(this.mboundView11, connectionText);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(titleDescription);
            }
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if (linkFlags != 0L) {
            // notEnabled is valid here because mask 0x12 lies inside 0x16, the mask under which
            // notEnabled was computed.
            ViewBindingAdapters.setVisible(this.primaryButton, notEnabled);
            ViewBindingAdapters.setVisible(this.detail, linkVisible);
        }
    }
}

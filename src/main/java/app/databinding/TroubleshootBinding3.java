/*
 * Shows one step of a troubleshooting guide. A single ICTroubleshootStep decides which headers,
 * status text and footer are visible, and which state each of six included panel bindings
 * receives. Bits 0x1 to 0x20 mark changes reported by the six panels, 0x40 a new step, and 0x80 a
 * full invalidation. executeBindings turns the step into six booleans, derives further bits to
 * choose strings, applies them, and then runs each panel's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to all six panels so the screen refreshes
 * as one unit.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.setupguide.troubleshooting.ICTroubleshootStep;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class TroubleshootBinding3 extends TroubleshootStepBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty slots. The view in slot 0 includes six layouts whose bindings fill slots 14 to
        // 19; no views are located by id alone.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{ "layout_ic_check_status", "layout_ic_restart_modem", "layout_ic_restart_device", "layout_ic_check_cable", "layout_ic_check_ethernet", "layout_ic_check_wifi" }, new int[]{ 14, 15, 16, 17, 18, 19 }, new int[]{ R.layout.layout_ic_check_status, R.layout.layout_ic_restart_modem, R.layout.layout_ic_restart_device, R.layout.layout_ic_check_cable, R.layout.layout_ic_check_ethernet, R.layout.layout_ic_check_wifi });
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final TextView mboundView2;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1L;

    public TroubleshootBinding3(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private TroubleshootBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 6 is the count of observed local fields, one per panel, numbered 0 to 5 in
        // onFieldChange. HeaderContentViews occupy slots 3 to 11, the Button slot 12 and the
        // footer TextView slot 13.
        super(bindingComponent, root, 6, (HeaderContentView) bindings[4], (Button) bindings[12], (HeaderContentView) bindings[11], (HeaderContentView) bindings[9], (HeaderContentView) bindings[8], (HeaderContentView) bindings[6], (HeaderContentView) bindings[7], (HeaderContentView) bindings[10], (HeaderContentView) bindings[5], (HeaderContentView) bindings[3], (CheckableTextBinding2) bindings[17], (ToggleBinding5) bindings[18], (TextAttributeBinding) bindings[14], (ButtonBinding3) bindings[19], (CheckedBinding) bindings[16], (EnabledBinding) bindings[15], (TextView) bindings[13]
        );
        this.headerOne.setTag(null);
        this.retryButton.setTag(null);
        this.headerTwo.setTag(null);
        this.headerThree.setTag(null);
        this.headerFour.setTag(null);
        this.headerFive.setTag(null);
        this.headerSix.setTag(null);
        this.headerSeven.setTag(null);
        this.headerEight.setTag(null);
        this.headerNine.setTag(null);
        // Each panel is registered as contained so it is tied to this binding.
        setContainedBinding(this.panelA);
        setContainedBinding(this.panelB);
        setContainedBinding(this.panelC);
        setContainedBinding(this.panelD);
        setContainedBinding(this.panelE);
        setContainedBinding(this.panelF);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.footerLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x80 is in both the 0xc0 and 0x80 masks, so the next pass sets every header,
                // the status text and all static content descriptions.
                dirtyFlags = 0x80L;
        }
        panelC.invalidateAll();
        panelF.invalidateAll();
        panelE.invalidateAll();
        panelA.invalidateAll();
        panelB.invalidateAll();
        panelD.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (panelC.hasPendingBindings()) {
            return true;
        }
        if (panelF.hasPendingBindings()) {
            return true;
        }
        if (panelE.hasPendingBindings()) {
            return true;
        }
        if (panelA.hasPendingBindings()) {
            return true;
        }
        if (panelB.hasPendingBindings()) {
            return true;
        }
        if (panelD.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 745 is handled; a value of another type throws ClassCastException.
        if (745 == variableId) {
            setTroubleshootStep((ICTroubleshootStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTroubleshootStep(@Nullable ICTroubleshootStep TroubleshootStep) {
        this.mTroubleshootStep = TroubleshootStep;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(745);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        panelC.setLifecycleOwner(lifecycleOwner);
        panelF.setLifecycleOwner(lifecycleOwner);
        panelE.setLifecycleOwner(lifecycleOwner);
        panelA.setLifecycleOwner(lifecycleOwner);
        panelB.setLifecycleOwner(lifecycleOwner);
        panelD.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one handler that ORs a single bit from 0x1 to 0x20. The
        // panels' own bindings run at the end of every pass in any case.
        switch (localFieldId) {
            case 0 :
                return onChangePanelCCheckWifi((ButtonBinding3) object, fieldId);
            case 1 :
                return onChangePanelECheckEthernet((ToggleBinding5) object, fieldId);
            case 2 :
                return onChangePanelCCheckNetworkStatus((TextAttributeBinding) object, fieldId);
            case 3 :
                return onChangePanelACheckCabling((CheckableTextBinding2) object, fieldId);
            case 4 :
                return onChangePanelFRestartModem((EnabledBinding) object, fieldId);
            case 5 :
                return onChangePanelERestartDevices((CheckedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePanelCCheckWifi(ButtonBinding3 PanelCCheckWifi, int fieldId) {
        // Only fieldId 0 marks a change; other ids return false so the caller treats them as
        // unhandled. The five handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePanelECheckEthernet(ToggleBinding5 PanelECheckEthernet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePanelCCheckNetworkStatus(TextAttributeBinding PanelCCheckNetworkStatus,
            int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePanelACheckCabling(CheckableTextBinding2 PanelACheckCabling,
            int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePanelFRestartModem(EnabledBinding PanelFRestartModem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePanelERestartDevices(CheckedBinding PanelERestartDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock; a setter that races this pass leaves its
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ICTroubleshootStep TroubleshootStep = this.mTroubleshootStep;
        boolean checkCabling = false;
        boolean checkNetworkStatus = false;
        boolean checkEthernetConnection = false;
        boolean restartDevices = false;
        boolean restartModem = false;
        boolean checkWifiConnection = false;
        boolean notCheckCabling = false;
        boolean notCheckNetworkStatus = false;
        String headerOneTitle = null;
        String headerOneContentDescription = null;
        String statusText = null;
        String headerEightTitle = null;
        String headerEightContentDescription = null;
        if ((dirtyFlags & 0xc0L) != 0) {
            // Each boolean is true only when the step equals that constant, so the visibility
            // below follows from the one step value.
            checkCabling = ICTroubleshootStep.CHECK_CABLING.equals(TroubleshootStep);
            checkNetworkStatus = ICTroubleshootStep.CHECK_NETWORK_STATUS.equals(TroubleshootStep);
            checkEthernetConnection = ICTroubleshootStep.CHECK_ETHERNET_CONNECTION.equals(TroubleshootStep);
            restartDevices = ICTroubleshootStep.RESTART_DEVICES.equals(TroubleshootStep);
            restartModem = ICTroubleshootStep.RESTART_MODEM.equals(TroubleshootStep);
            checkWifiConnection = ICTroubleshootStep.CHECK_WIFI_CONNECTION.equals(TroubleshootStep);
            if ((dirtyFlags & 0xc0L) != 0) {
                // Bit 0x400 means the step is not cabling, and it gates choosing the status text
                // by the ethernet flag.
                if (checkCabling) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (checkEthernetConnection) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Bit 0x1000 means the step is not ethernet, and it gates choosing headerEight's title
            // by the wifi flag.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (checkEthernetConnection) {
                        dirtyFlags |= 0x2000L | 0x8000L;
                } else {
                        dirtyFlags |= 0x1000L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (checkWifiConnection) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            notCheckCabling = !checkCabling;
            notCheckNetworkStatus = !checkNetworkStatus;
            // Example: CHECK_ETHERNET_CONNECTION picks the first resource for headerOne; any other
            // step, including null, picks the second.
            if (checkEthernetConnection) {
                headerOneTitle = this.headerOne.getResources().getString(2131954226);
            } else {
                headerOneTitle = this.headerOne.getResources().getString(2131954223);
            }
            // Formats the chosen title into the shared content-description pattern, so the
            // description always matches the title.
            headerOneContentDescription = this.headerOne.getResources().getString(2131951656, headerOneTitle);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Example: for CHECK_WIFI_CONNECTION, 0x400 is set and ethernet is false, so the
            // status text takes the second resource.
            statusText = this.mboundView2.getResources().getString(checkEthernetConnection ? 2131954182 : 2131954212);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            headerEightTitle = this.headerEight.getResources().getString(checkWifiConnection ? 2131954236 : 2131954224);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Cabling overrides the status text. Example: CHECK_CABLING never sets 0x400, so this
            // fixed string is the only status text chosen.
            if (checkCabling) {
                    statusText = this.mboundView2.getResources().getString(2131954178);
            }
            if (checkEthernetConnection) {
                    // Ethernet never sets 0x1000, so this string is the only headerEight title
                    // chosen for that step.
                    headerEightTitle = this.headerEight.getResources().getString(2131954225);
            }
            headerEightContentDescription = this.headerEight.getResources().getString(2131951656, headerEightTitle);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.headerOne.setContentDescription(headerOneContentDescription);
                this.headerEight.setContentDescription(headerEightContentDescription);
            }
            // Example: CHECK_CABLING hides headerOne and headerEight, shows headers two to seven,
            // checks one panel, and keeps mboundView1 and the footer visible because the step is
            // not the network status check.
            this.headerOne.setTitle(headerOneTitle);
            ViewBindingAdapters.setVisible(this.headerOne, notCheckCabling);
            // The retry button appears only on the network status step, which is also the step
            // that hides mboundView1 and the footer.
            ViewBindingAdapters.setVisible(this.retryButton, checkNetworkStatus);
            ViewBindingAdapters.setVisible(this.headerTwo, checkCabling);
            ViewBindingAdapters.setVisible(this.headerThree, checkCabling);
            ViewBindingAdapters.setVisible(this.headerFour, checkCabling);
            ViewBindingAdapters.setVisible(this.headerFive, checkCabling);
            ViewBindingAdapters.setVisible(this.headerSix, checkCabling);
            ViewBindingAdapters.setVisible(this.headerSeven, checkCabling);
            this.headerEight.setTitle(headerEightTitle);
            ViewBindingAdapters.setVisible(this.headerEight, notCheckCabling);
            ViewBindingAdapters.setVisible(this.headerNine, checkEthernetConnection);
            this.panelA.setChecked(checkCabling);
            this.panelB.setChecked(checkEthernetConnection);
            this.panelC.setActive(checkNetworkStatus);
            this.panelD.setActionEnabled(checkWifiConnection);
            this.panelE.setChecked(restartDevices);
            this.panelF.setEnabled(restartModem);
            ViewBindingAdapters.setVisible(this.mboundView1, notCheckNetworkStatus);
            TextViewBindingAdapter.setText(this.mboundView2, statusText);
            ViewBindingAdapters.setVisible(this.footerLabel, notCheckNetworkStatus);
        }
        // These descriptions depend on no variable, so they are rebuilt only on a full
        // invalidation and only when the build SDK level is at least 4.
        if ((dirtyFlags & 0x80L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.headerTwo.setContentDescription(this.headerTwo.getResources().getString(2131951656, this.headerTwo.getResources().getString(2131954172)));
                this.headerThree.setContentDescription(this.headerThree.getResources().getString(2131951656, this.headerThree.getResources().getString(2131954173)));
                this.headerFour.setContentDescription(this.headerFour.getResources().getString(2131951656, this.headerFour.getResources().getString(2131954174)));
                this.headerFive.setContentDescription(this.headerFive.getResources().getString(2131951656, this.headerFive.getResources().getString(2131954175)));
                this.headerSix.setContentDescription(this.headerSix.getResources().getString(2131951656, this.headerSix.getResources().getString(2131954176)));
                this.headerSeven.setContentDescription(this.headerSeven.getResources().getString(2131951656, this.headerSeven.getResources().getString(2131954177)));
                this.headerNine.setContentDescription(this.headerNine.getResources().getString(2131951656, this.headerNine.getResources().getString(2131954227)));
                this.footerLabel.setContentDescription(this.footerLabel.getResources().getString(2131951656, this.footerLabel.getResources().getString(2131954220)));
            }
        }
        // The panels bind after this pass has given them their checked, active or enabled state,
        // so each renders the current step.
        executeBindingsOn(panelC);
        executeBindingsOn(panelF);
        executeBindingsOn(panelE);
        executeBindingsOn(panelA);
        executeBindingsOn(this.panelB);
        executeBindingsOn(panelD);
    }
}

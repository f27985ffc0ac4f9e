/*
 * Renders the roaming rates for one zone and country. Zone rates fill several text views, country
 * details fill the name, network and zone-type texts, and the selected flag controls the action
 * button. Setters mark 0x1 (zone), 0x2 (country) and 0x4 (selected), and 0x8 means a full refresh.
 * executeBindings checks combined masks such as 0x9, 0xa and 0xc to touch only the views fed by
 * changed inputs. Service.isPrepaid() is consulted for the data-row visibility and, on a full
 * refresh only, for one fixed text.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.roaming.ratefinder.RoamingZones;
import au.com.velnelor.express.moa.util.Service;

public class RoamingRatesBindingImpl extends RoamingRatesBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The call-us button has no binding expression, so it is located by id and placed in slot
        // 14. That is why mapBindings is asked for fifteen slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.callUsLayout, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView2;
    private final au.com.velnelor.express.views.layouts.ButtonLayout actionButton;
    private final android.widget.TextView receiveVoiceCalls;
    private final android.widget.TextView smsToNonAuNumber;
    private final android.widget.LinearLayout zoneData;
    private final android.widget.TextView mmsToAuNumber;
    private final android.widget.TextView mmsToNonAuNumber;
    private final android.widget.TextView toReceiveMMS;

    public RoamingRatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RoamingRatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            );
        // Slots 0 to 13 are the bound views kept in this class; slot 14 is the button passed to
        // the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.actionButton = (au.com.velnelor.express.views.layouts.ButtonLayout) bindings[3];
        this.actionButton.setTag(null);
        this.receiveVoiceCalls = (android.widget.TextView) bindings[4];
        this.receiveVoiceCalls.setTag(null);
        this.smsToNonAuNumber = (android.widget.TextView) bindings[5];
        this.smsToNonAuNumber.setTag(null);
        this.zoneData = (android.widget.LinearLayout) bindings[6];
        this.zoneData.setTag(null);
        this.mmsToAuNumber = (android.widget.TextView) bindings[7];
        this.mmsToAuNumber.setTag(null);
        this.mmsToNonAuNumber = (android.widget.TextView) bindings[8];
        this.mmsToNonAuNumber.setTag(null);
        this.toReceiveMMS = (android.widget.TextView) bindings[9];
        this.toReceiveMMS.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit alone matches every mask used in executeBindings.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 854, 134 and 285 map to zone, country and selected, and any other id returns false.
        // selected is unboxed, so a null Boolean must not be passed.
        if (854 == variableId) {
            setZone((au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates.Zone) variable);
        }
        else if (134 == variableId) {
            setCountry((au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates.Country) variable);
        }
        else if (285 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates.Country Country) {
        this.country = Country;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }
    @Override
    public void setZone(au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates.Zone Zone) {
        this.zone = Zone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock and computes every value from local copies of
     * the fields. It then applies those values view by view, each group guarded by its own mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String zoneReceiveVoiceCalls = null;
        au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates.Zone zone = this.zone;
        java.lang.String countryCountry = null;
        au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates.Country country = this.country;
        boolean selected = this.selected;
        java.lang.String zoneGprsData = null;
        boolean zoneGprsDataGprsData1 = false;
        java.lang.String zoneMmsToNonAuNumber = null;
        java.lang.String zoneSmsToNonAuNumber = null;
        java.lang.String roamingRatesZoneGetZoneType = null;
        java.lang.String zoneMmsToAuNumber = null;
        java.lang.String countryNetwork = null;
        java.lang.Boolean countryGetDataRoaming = null;
        boolean countryNetworkTextUtilsIsEmptyCountryNetwork = false;
        java.lang.String mboundView12AndroidStringNetworkCountryNetwork = null;
        java.lang.String zoneToReceiveMMS = null;
        boolean countryGetDataRoamingCountryGetDataRoaming1 = false;
        boolean zoneDataVisible = false;

        // For a new zone, each rate string is read from it, or left null when zone is null. The
        // data row mboundView10 is shown only when gprsData is non-null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (zone != null) {
                    // read zone.receiveVoiceCalls
                    zoneReceiveVoiceCalls = zone.getReceiveVoiceCalls();
                    // read zone.gprsData
                    zoneGprsData = zone.getGprsData();
                    // read zone.mmsToNonAuNumber
                    zoneMmsToNonAuNumber = zone.getMmsToNonAuNumber();
                    // read zone.smsToNonAuNumber
                    zoneSmsToNonAuNumber = zone.getSmsToNonAuNumber();
                    // read zone.mmsToAuNumber
                    zoneMmsToAuNumber = zone.getMmsToAuNumber();
                    // read zone.toReceiveMMS
                    zoneToReceiveMMS = zone.getToReceiveMMS();
                }


                // read ((zone.gprsData) != null)
                zoneGprsDataGprsData1 = ((zoneGprsData) != null);
        }
        // For a new country, its name, network and data-roaming flag are read. findZoneTypeName
        // and the network format are still called when country is null, with null arguments.
        if ((dirtyFlags & 0xaL) != 0) {
                if (country != null) {
                    // read country.country
                    countryCountry = country.getCountry();
                    // read country.network
                    countryNetwork = country.getNetwork();
                    // read country.getDataRoaming()
                    countryGetDataRoaming = country.getDataRoaming();
                }
                // read RoamingZones.findZoneTypeName(country)
                roamingRatesZoneGetZoneType = RoamingZones.findZoneTypeName(country);
                // read mboundView12.getResources().getString(..., country.network)
                mboundView12AndroidStringNetworkCountryNetwork = mboundView12.getResources().getString(2131957048, countryNetwork);


                // read TextUtils.isEmpty(country.network)
                countryNetworkTextUtilsIsEmptyCountryNetwork = android.text.TextUtils.isEmpty(countryNetwork);
                // read safeUnbox(country.getDataRoaming())
                countryGetDataRoamingCountryGetDataRoaming1 = ViewDataBinding.safeUnbox(countryGetDataRoaming);
            if((dirtyFlags & 0xaL) != 0) {
                if(countryGetDataRoamingCountryGetDataRoaming1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(country.getDataRoaming()) ? true : Service.isPrepaid()
                zoneDataVisible = ((countryGetDataRoamingCountryGetDataRoaming1) ? (true) : (Service.isPrepaid()));
        }

        if ((dirtyFlags & 0x8L) != 0) {
            if(Service.isPrepaid()) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Only the local copy is inverted, so actionButton is visible only while selected is
        // false.
        if ((dirtyFlags & 0xcL) != 0) {

                // read !selected
                selected = !selected;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // When zone is null, each rate text view is set to null.
            ViewBindingAdapters.setVisible(this.mboundView10, zoneGprsDataGprsData1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, zoneGprsData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveVoiceCalls, zoneReceiveVoiceCalls);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsToNonAuNumber, zoneSmsToNonAuNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mmsToAuNumber, zoneMmsToAuNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mmsToNonAuNumber, zoneMmsToNonAuNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toReceiveMMS, zoneToReceiveMMS);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countryCountry);
            // TextUtils.isEmpty treats both null and an empty string as empty, so the network line
            // is hidden in either case.
            ViewBindingAdapters.setVisible(this.mboundView12, !countryNetworkTextUtilsIsEmptyCountryNetwork);
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(this.mboundView12, mboundView12AndroidStringNetworkCountryNetwork, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, roamingRatesZoneGetZoneType);
            // safeUnbox turns a null getDataRoaming() into false. Worked case: data roaming true
            // shows zoneData, while false or null shows it only when Service.isPrepaid() returns
            // true.
            ViewBindingAdapters.setVisible(this.zoneData, zoneDataVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Service.isPrepaid() chooses between two string resources. This runs only on a full
            // refresh, so a change in its result shows only after invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, Service.isPrepaid() ? mboundView13.getResources().getString(2131957314) : mboundView13.getResources().getString(2131957313));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setVisible(this.actionButton, selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Loads call diversion settings only after checking for a pending roaming order. createCall shows
 * a loading message and requests the pending-order status. handlePendingOrderStatus then posts
 * either that status or the diversion settings for the current service. createCall returns null,
 * and the data reaches observers through postData. updateDiversion reports the save result to the
 * caller's callback.
 */
package au.com.velnelor.express.moa.settings;

import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.roaming.RoamingHelper;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.CallDiversionSettings;
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus;

import api.ApiServiceLocator;

import network.ServiceCacheUtil;

import app.request.ResultCallback;

import java.io.Serializable;

import retrofit2.Call;

public class CallDiversionFragment extends BaseViewModel<Serializable> {

    private void handlePendingOrderStatus(CheckPendingOrderStatus result) {
        // A non-null result with a true status is posted unchanged, so observers get the
        // pending-order status instead of settings. A null result or a false status falls through
        // to loading the diversion settings.
        if (result != null && result.isStatus()) {
            postData(result);
        } else {
            fetchWithDefaults(ApiServiceLocator.provideSettingsService().diversion(Service.getServiceId()), this::postData, false);
        }
    }

    public void setDiversionEnabled(boolean enabled) {
        // Only enabling diversion clears the roaming settings; disabling leaves them untouched.
        if (enabled) {
            RoamingHelper.clearRoamingSettings();
        }

        // cache the to be saved settings
        ServiceCacheUtil.cacheDiversionEnabled(enabled);
    }

    public void updateDiversion(CallDiversionSettings diversionSettings, ResultCallback<Void> callback) {
        fetch(ApiServiceLocator.provideSettingsService().diversionUpdate(diversionSettings), callback);
    }

    @Override
    public Call<Serializable> createCall(boolean... args) {
        showLoading(R.string.loading_message_load_information);
        fetchWithDefaults(ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId()), this::handlePendingOrderStatus, false);
        return null;
    }


}

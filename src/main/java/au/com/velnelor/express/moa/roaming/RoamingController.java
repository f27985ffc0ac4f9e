/*
 * Loads and changes the roaming state of the current service. createCall first fetches the
 * pending-order status; a pending order is posted to the view as it is, and otherwise the roaming
 * status is fetched and posted instead. Enable, disable and account-level enable requests all
 * complete through onRoamingUpdated, which drops both cached lookups and triggers a refresh, so
 * the next load reads the changed state.
 */
package au.com.velnelor.express.moa.roaming;

import api.ApiServiceLocator;

import au.com.velnelor.express.common.cache.CacheManager;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus;

import java.io.Serializable;

import retrofit2.Call;

public class RoamingController extends BaseViewModel<Serializable>
{
    private void runCall(Call<Void> call)
    {
        // Every roaming change request completes through onRoamingUpdated.
        fetch(call, this::onRoamingUpdated);
    }

    private void onPendingStatus(CheckPendingOrderStatus status)
    {
        // A null status is handled the same way as no pending order.
        if (status != null && status.isStatus())
            postData(status);
        else
            fetchWithDefaults(ApiServiceLocator.provideSettingsService().roamingStatus(Service.getServiceId()), this::postData, false);
    }

    private void onRoamingUpdated(Void v)
    {
        // Evicts the cached pending-order and status responses so the refresh that follows does
        // not reuse data from before the change.
        CacheManager.getInstance().removeByRequests(ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId()),
                ApiServiceLocator.provideSettingsService().roamingStatus(Service.getServiceId()));
        setRefreshing(true);
    }

    void disableRoaming()
    {
        runCall(ApiServiceLocator.provideSettingsService().roamingDisable(Service.getServiceId()));
    }

    void enableRoaming()
    {
        runCall(ApiServiceLocator.provideSettingsService().roamingEnable(Service.getServiceId()));
    }

    void enableAccountRoaming()
    {
        runCall(ApiServiceLocator.provideAccountService().roamingEnableAccount(Service.getServiceId()));
    }

    @Override
    protected Call<Serializable> createCall(boolean... params)
    {
        // Returns null; the load is driven by the fetchWithDefaults chain started here, whose
        // result reaches the view through onPendingStatus and postData.
        showLoading(R.string.loading_roaming);
        fetchWithDefaults(ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId()), this::onPendingStatus,
                false);
        return null;
    }
}

package au.com.velnelor.express.moa.landing

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.common.CancellableViewModel
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.SharedTierDataUsageDetails
import app.featureflags.FeatureFlags
import java.io.Serializable

class ServiceViewModel : CancellableViewModel<Serializable>() {

    val statusMessage = MutableLiveData<String>()

    /**
     * Request for shared data services.
     */
    fun requestSharedData(){
        // Payment-enabled accounts query the account-level shared data endpoint instead.
        val sharedCall =  if(MyAccountAuth.isPaymentEnabled()) ApiServiceLocator.provideUsageService().sharedDataAccount(Service.getServiceId()) else ApiServiceLocator.provideUsageService().sharedData(Service.getServiceId())
        fetchWithHandlers(sharedCall, { data: SharedTierDataUsageDetails? -> storeServicesCount(data) }, { error: Throwable -> onSharedDataError(error) }, { done: Boolean -> onSharedDataDone(done) }, false)
    }

    /**
     * Store the number of services from the other devices of the shared data.
     *
     * @param details service data response
     */
    private fun storeServicesCount(details: SharedTierDataUsageDetails?) {
        details?.otherDevices?.let {
            // The +1 counts this service alongside the other devices, so two other devices store
            // 3. A null list leaves the stored count untouched.
            au.com.velnelor.express.general.util.Pref.setInt(Pref.Key.SMB_TEMP_SERVICES_COUNT, it.size + 1)
        }
    }

    /**
     * Action for failing to retrieve other services.
     *
     * @param error the error containing the failure details
     */
    private fun onSharedDataError(error: Throwable) {
        // errors are ignored
    }

    /**
     * Action for after the shared data call completes.
     *
     * @param done the completion flag
     */
    private fun onSharedDataDone(done: Boolean) {
        // no-op
    }

    override fun isSticky(): Boolean {
        return false
    }

    fun observeUsage(lifecycleOwner: LifecycleOwner) {
        showLoading(R.string.loader_active_apps)
        UsageManager.subscribeUsage(lifecycleOwner, ::postData
            , ::postError
            , { hideLoading() }
        )
    }


    fun requestUsage(refresh: Boolean) {
        if (!Service.isPrepaid() && refresh) {
            // Non-prepaid counts are reset to 0 before a refresh so a stale value is not shown
            // while loading.
            offlineTime.setValue(0L)
        }

        UsageManager.requestUsage(Service.getServiceId(), onStale = { usage: Long ->
            if (Service.isPrepaid()) {
                // Prepaid services only get a status message, and only on a refresh that returned
                // usage. Their count is never set.
                if (usage > 0 && refresh) {
                    statusMessage.setValue(AppUtils.getStringRes(R.string.action_usage_refreshed))
                }
            } else if (usage > 0 && FeatureFlags.isOfflineModeActivated()) {
                offlineTime.setValue(usage)
            }
        }, refresh = refresh)
    }

    companion object {
        /**
         * The time of the stale usage shown in offline mode (0 or less: current). Held in the
         * companion, so every instance and observer shares one value.
         */
        @JvmStatic
        val offlineTime = MutableLiveData<Long>()

        @JvmStatic
        fun getInstance(): MutableLiveData<Long> = offlineTime
    }
}

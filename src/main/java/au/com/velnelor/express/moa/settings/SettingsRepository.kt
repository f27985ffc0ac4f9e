/*
 * Wraps settings-related API calls as view-model methods. Each builds its call from
 * ApiServiceLocator and hands it to a base fetch helper with the caller's callbacks.
 * loadFiveGStatus chains two calls, checking for a pending order before it asks for the 5G status.
 * activateFiveG refreshes offers and drops the cached 5G status before reporting success, so a
 * later loadFiveGStatus does not read the old cached answer.
 */
package au.com.velnelor.express.moa.settings

import api.ApiServiceLocator
import app.request.ResultCallback
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.common.service.model.CheckPinStatusResponse
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.moa.settings.model.Setting5GActivate
import au.com.velnelor.express.moa.settings.model.Setting5GStatus
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.pin.PinSetStatusRequest
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus
import au.com.velnelor.portal.express.mobileapi.model.push.DeviceNotificationPreferences
import java.io.Serializable

class SettingsRepository : BaseViewModel<Serializable?>() {
    fun checkPinStatus(
        username: String,
        success: ResultCallback<CheckPinStatusResponse?>,
        error: ResultCallback<Throwable?>
    ) {
        // The request carries only the username; responses and errors go to the caller's
        // callbacks.
        val request = PinSetStatusRequest()
        request.setUsername(username)
        fetchWithHandlers(
            ApiServiceLocator.provideCredentialService().checkPinStatus(request),
            success,
            error,
            noopCallback(),
            true
        )

    }

    /**
     * If the pending-order check reports true, that status is posted with postData and the 5G
     * status is never requested. Otherwise, the 5G status is fetched, the loading indicator is
     * hidden, and the status is passed to success.
     */
    fun loadFiveGStatus(success: (Setting5GStatus) -> Unit) {
        showLoading(R.string.message_loading_data)
        fetchWithDefaults(
            ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId(), true),
            { status: CheckPendingOrderStatus ->
                if (!status.isStatus()) {
                    fetchWithDefaults(
                        ApiServiceLocator.provideSettingsService().get5GSettingStatus(Service.getServiceId()),
                        { fiveGStatus: Setting5GStatus ->
                            hideLoading()
                            success(fiveGStatus)
                        }, false
                    )
                } else {
                    postData(status)
                }
            }, false
        )
    }

    fun activateFiveG(
        setting5GActivate: Setting5GActivate,
        success: (Void?) -> Unit
    ) {
        // Offers are refreshed and the cache entry is removed before success runs, so anything
        // success starts sees fresh state.
        fetch(ApiServiceLocator.provideSettingsService().set5GSetting(Service.getServiceId(), setting5GActivate = setting5GActivate)) { result: Void? ->
            AddOnHelper.refreshAllOffers()
            // Drop the cached 5G status so it is requested again.
            CacheManager.getInstance()
                .removeByRequests(ApiServiceLocator.provideSettingsService().get5GSettingStatus(Service.getServiceId()))
            success(result)
        }
    }

    /**
     * The preferences object is sent as given, and the caller's callback receives the result.
     */
    fun updateNotificationPreferences(
        deviceDataList: DeviceNotificationPreferences,
        callback: ResultCallback<Void>
    ) {
        fetchWithDefaults(
            ApiServiceLocator.provideNotificationsService().notificationsPreference(deviceDataList),
            callback,
            true
        )
    }
}

/*
 * Drives the eSIM order steps against the remote service and records completed services on the
 * device. completeOrder, fetchPendingServices, orderPrepaid and prepareDownload each build a
 * request and hand it to fetchWithDefaults with false as the last argument. Three of them post the
 * response through postData. completeOrder instead runs a success block that sets refreshing,
 * saves the service ID into a JSON list in preferences and broadcasts a local success intent. Only
 * for a logged-in My Account user does that block also queue a delayed background account refresh.
 * Errors pass through EsimBaseViewModel.postError.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.content.Intent
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import api.ApiServiceLocator
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderRequest
import au.com.velnelor.express.moa.onboarding.esim.model.EsimCompleteOrderRequest
import au.com.velnelor.express.moa.onboarding.esim.model.EsimPendingServiceRequest
import au.com.velnelor.express.moa.onboarding.esim.model.EsimPrepareDownloadRequest
import au.com.velnelor.express.moa.onboarding.esim.util.EsimRefreshAccountWorker
import au.com.velnelor.express.moa.util.Pref
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import java.io.Serializable
import java.util.concurrent.TimeUnit
import app.logging.DeviceUtils
import app.logging.Logger
import reflect.GsonTypeToken
import app.session.AppSession

class EsimActivationViewModel : EsimBaseViewModel<Serializable>() {

    /**
     * Its type gives Gson the generic type ArrayList<String>, so the stored JSON parses as a list
     * of strings.
     */
    private class StringListToken : GsonTypeToken<ArrayList<String>>()

    /**
     * Adds 'serviceId' to the completed eSIM services stored in preferences and broadcasts
     * the eSIM success action.
     */
    private fun saveCompletedService(serviceId: String) {
        /**
         * The key comes from moa.util.Pref, while the reads and writes below go through
         * general.util.Pref with that same key.
         */
        val key = Pref.Key.ESIM_COMPLETED_SERVICES
        val json = au.com.velnelor.express.general.util.Pref.getString(key)
        val gson = Gson()
        val serviceIds: ArrayList<String> =
            when (json) {
                // When nothing is stored yet, whether null or empty text, a fresh list is used
                // instead of parsing.
                null, "" -> ArrayList()
                else -> gson.fromJson(json, StringListToken().type)
            }
        /**
         * Keeps the list free of duplicates: with stored ["A"], serviceId "B" gives ["A","B"],
         * while "A" leaves ["A"] unchanged.
         */
        if (!serviceIds.contains(serviceId)) {
            serviceIds.add(serviceId)
        }

        /**
         * The list is written back and the broadcast sent even when the ID was already present, so
         * listeners hear of every completed order.
         */
        au.com.velnelor.express.general.util.Pref.setString(key, gson.toJson(serviceIds))
        LocalBroadcastManager.getInstance(AppSession.getContext())
            .sendBroadcast(Intent("android.intent.action.esim_success"))
    }

    /**
     * Queues EsimRefreshAccountWorker with the service ID and the current My Account username as
     * input data. Each call enqueues a new independent request, so repeated completions schedule
     * repeated refreshes.
     */
    private fun scheduleAccountRefresh(serviceId: String) {
        try {
            // WorkManager.getInstance throws IllegalStateException when WorkManager is not
            // initialised. The catch below logs a warning and skips the refresh rather than
            // failing the completed order.
            val instance = WorkManager.getInstance(AppUtils.getContext())

            val inputData = workDataOf(
                "service_id" to serviceId,
                "user_name" to Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME)
            )

            // Run the refresh 5 minutes later, once the network is connected
            val request = OneTimeWorkRequestBuilder<EsimRefreshAccountWorker>()
                .setInputData(inputData)
                .setInitialDelay(5, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            instance.enqueue(request)
        } catch (e: IllegalStateException) {
            Logger.logWarning("Failed getting WorkManager instance")
        }
    }

    /**
     * Sends the token and the device's Firebase installation ID to complete the order. serviceId
     * is used only on the device after success.
     */
    fun completeOrder(tokenId: String, serviceId: String) {
        fetchWithDefaults(
            ApiServiceLocator.provideEsimService().completeOrder(
                EsimCompleteOrderRequest(
                    tokenId,
                    DeviceUtils.getFirebaseInstallationId()
                )
            ),
            {
                // The success steps run in this order: refreshing flag, then the local save and
                // broadcast, then the refresh job, which is queued only when logged in.
                setRefreshing(true)
                saveCompletedService(serviceId)
                if (MyAccountAuth.isLoggedIn()) {
                    scheduleAccountRefresh(serviceId)
                }

            },
            false
        )
    }

    /**
     * Every argument defaults to null and goes into the request unchanged. The resulting list of
     * activation profiles is posted through postData.
     */
    fun fetchPendingServices(
        contactId: String? = null,
        customerIdList: String? = null,
        serviceNumber: String? = null,
        tokenId: String? = null,
        id: String? = null,
    ) {
        fetchWithDefaults(
            ApiServiceLocator.provideEsimService().getPendingServiceList(
                EsimPendingServiceRequest(
                    contactId,
                    customerIdList,
                    serviceNumber,
                    tokenId,
                    id,
                )
            ), ::postData,
            false
        )
    }

    /**
     * Uses the SIM activation service rather than the eSIM service, and the response is posted as
     * it arrives.
     */
    fun orderPrepaid(prepaidActivationOrderRequest: PrepaidActivationOrderRequest) {
        fetchWithDefaults(
            ApiServiceLocator.provideSimActivationService().order(prepaidActivationOrderRequest),
            ::postData,
            false
        )
    }

    /**
     * Asks the server to prepare the profile download for the token and this device's installation
     * ID, then posts the returned profile.
     */
    fun prepareDownload(tokenId: String) {
        fetchWithDefaults(
            ApiServiceLocator.provideEsimService().prepareDownload(
                EsimPrepareDownloadRequest(
                    tokenId,
                    DeviceUtils.getFirebaseInstallationId()
                )
            ), ::postData,
            false
        )
    }
}

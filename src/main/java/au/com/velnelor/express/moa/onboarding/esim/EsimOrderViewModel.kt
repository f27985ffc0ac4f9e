/*
 * Order-stage view model that calls the same three eSIM endpoints as EsimActivationViewModel but
 * keeps nothing on the device. Completing an order here saves nothing, broadcasts nothing and
 * schedules no refresh.
 */
package au.com.velnelor.express.moa.onboarding.esim

import api.ApiServiceLocator
import au.com.velnelor.express.moa.onboarding.esim.model.EsimCompleteOrderRequest
import au.com.velnelor.express.moa.onboarding.esim.model.EsimPendingServiceRequest
import au.com.velnelor.express.moa.onboarding.esim.model.EsimPrepareDownloadRequest
import java.io.Serializable
import app.logging.DeviceUtils

class EsimOrderViewModel : EsimBaseViewModel<Serializable>() {

    /**
     * Passes true as the last argument to fetchWithDefaults, where EsimActivationViewModel passes
     * false. Success only sets refreshing.
     */
    fun completeOrder(tokenId: String) {
        fetchWithDefaults(
            ApiServiceLocator.provideEsimService().completeOrder(
                EsimCompleteOrderRequest(
                    tokenId,
                    DeviceUtils.getFirebaseInstallationId()
                )
            ),
            { setRefreshing(true) },
            true
        )
    }

    /**
     * Generates Java overloads for the defaulted parameters, so Java callers can leave out
     * trailing arguments.
     */
    @JvmOverloads
    fun fetchPendingServices(
        contactId: String? = null,
        customerIdList: String? = null,
        serviceNumber: String? = null,
        tokenId: String? = null,
        id: String? = null,
    ) {
        // Uses plain fetch rather than fetchWithDefaults and posts the profile list directly.
        fetch(
            ApiServiceLocator.provideEsimService().getPendingServiceList(
                EsimPendingServiceRequest(
                    contactId,
                    customerIdList,
                    serviceNumber,
                    tokenId,
                    id,
                )
            ), ::postData
        )
    }

    /**
     * Also uses plain fetch, and the prepared profile is posted.
     */
    fun prepareDownload(tokenId: String) {
        fetch(
            ApiServiceLocator.provideEsimService().prepareDownload(
                EsimPrepareDownloadRequest(
                    tokenId,
                    DeviceUtils.getFirebaseInstallationId()
                )
            ), ::postData
        )
    }
}

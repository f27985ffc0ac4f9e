/*
 * Builds a request that changes roaming data packs and submits it for the current service. Callers
 * queue one DataPackConfig per pack with addDataPack, then call purchaseDataPacks once, which
 * sends every config queued so far. The outcome goes to the view model's data and error channels
 * through fetchWithHandlers. An HTTP 409 reply is turned into EntertainmentPendingException.
 */
package au.com.velnelor.express.moa.entertainment.roaming

import api.ApiServiceLocator
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.entertainment.EntertainmentPendingException
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacksChangeRequest
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackConfig
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum

import java.util.ArrayList

class PurchaseDataPacksTask : BaseViewModel<Void>() {

    /**
     * Configs build up for the whole life of the task, and nothing in this class removes them.
     */
    private val configs: ArrayList<DataPackConfig> = arrayListOf()

    fun addDataPack(specID: String, status: DataPackStatusEnum) {
        configs.add(DataPackConfig().apply {
            this.specID = specID
            this.status = status
        })
    }

    fun purchaseDataPacks() {
        val request = AddonPacksChangeRequest().apply {
            // The service id is sent twice: in the request body and as the call's own argument.
            serviceId = Service.getServiceId()
            dataPacks = configs
        }
        val retrofitSingle = ApiServiceLocator.provideEntertainmentService()
                .purchaseRoamingInclusion(Service.getServiceId(), request)
        fetchWithHandlers(retrofitSingle, this::postData, this::onPurchaseError, this::onPurchaseResult, true)
    }

    private fun onPurchaseError(error: Throwable) {
        // A 409 conflict is reported as a pending change
        postError(if (error is RestException && error.statusCode == 409) EntertainmentPendingException() else error)
    }

    private fun onPurchaseResult(result: Boolean) {
    }

    companion object {
        const val MAX_DATA_PACKS = 8
    }

}

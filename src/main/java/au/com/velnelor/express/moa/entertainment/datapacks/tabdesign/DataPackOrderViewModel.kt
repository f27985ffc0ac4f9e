/*
 * Orders a list of data packs for the current service and posts the order response to observers.
 * The request goes through orderDataBoost, the same call that
 * DataBoostAddonViewModel.activateDataBoost makes, but with uddActivation false and the packs
 * attached.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderAddOnResponse
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacksChangeRequest
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackConfig

class DataPackOrderViewModel : BaseViewModel<OrderAddOnResponse>() {

    fun orderDataPacks(purchaseList: ArrayList<DataPackConfig>) {
        val service = ApiServiceLocator.provideEntertainmentService()
        val serviceId = Service.getServiceId()
        val request = AddonPacksChangeRequest().apply {
            uddActivation = false
            this.serviceId = Service.getServiceId()
            // purchaseList is sent as given; an empty list is not rejected here.
            dataPacks = purchaseList
        }
        fetch(service.orderDataBoost(serviceId, request), this::postData)
    }
}

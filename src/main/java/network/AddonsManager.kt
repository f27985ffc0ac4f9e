package network

import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonsStatus

/**
 * The add-ons status of the current service (EntertainmentService.addOnsStatus), fetched by
 * refresh() and kept for the screens that read it.
 */
object AddonsManager {

    /**
     * The last status fetched; null until a fetch succeeds, and again after one fails.
     */
    @JvmStatic
    val statusLiveData = MutableLiveData<AddonsStatus?>()

    @JvmStatic
    fun getInstance(): AddonsManager = this

    fun getCurrentValue(): AddonsStatus? = statusLiveData.value

    @JvmStatic
    fun refresh() {
        Factory.enqueue(ApiServiceLocator.provideEntertainmentService().addOnsStatus(Service.getServiceId(), true),
            { status -> statusLiveData.postValue(status) },
            { statusLiveData.postValue(null) })
    }
}

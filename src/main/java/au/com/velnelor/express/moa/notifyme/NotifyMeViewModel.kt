package au.com.velnelor.express.moa.notifyme

import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.notifyme.model.NotifyMeRequest
import au.com.velnelor.express.moa.service.NotifyMeService
import au.com.velnelor.express.moa.util.Service
import api.ApiServiceLocator

class NotifyMeViewModel : BaseVoidPresenter() {
    /**
     * Registers the service for the outage clearance notification.
     * Falls back to the current service id when none is given.
     */
    fun registerNotifyMe(simServiceId: String?) {
        var serviceId = simServiceId
        // Only null falls back. An empty string is sent as given.
        if (serviceId == null) {
            serviceId = Service.getServiceId()
        }

        val service: NotifyMeService = ApiServiceLocator.provideNotifyMeService()

        // The event type and source system are fixed. The service id is sent both in the body and
        // as a separate argument.
        val d = service.registerPushOption(NotifyMeRequest(serviceId, "BCC_OUTAGE_CLEARANCE", "MOA"), serviceId)
        fetch(d) { _: Void? -> setRefreshing(true) }
    }
}

/*
 * Sends a request that adds or removes one fixed add-on for the current service and passes the
 * response to the view model's postData.
 */
package app.entertainment.addon

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.ChangeAddon

class AddOnOrderTask: BaseViewModel<Void>() {

    fun changeAddOn(addOnId: String, isActivation: Boolean = true) {
        val service = ApiServiceLocator.provideEntertainmentService()
        val serviceId: String = Service.getServiceId()
        val changeRequest = ChangeAddon()
        // isActivation defaults to true, so callers omit it to add the add-on and pass false to
        // remove it.
        if (isActivation) {
            changeRequest.add(addOnId)
        } else changeRequest.remove(addOnId)
        fetch(service.orderFixedAddOn(serviceId, changeRequest), this::postData)
    }
}

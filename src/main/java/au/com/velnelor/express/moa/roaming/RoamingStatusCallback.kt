/*
 * Sends a roaming and roam pass change for the current service and publishes the outcome to
 * observers of this view model. A successful response is posted as data, while failures are logged
 * and posted as errors, with a 409 status turned into a pending-change error.
 */
package au.com.velnelor.express.moa.roaming

import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.ChangeRoamingStatusResponse
import au.com.velnelor.portal.express.mobileapi.model.roaming.RoamServiceRequest
import api.ApiServiceLocator

class RoamingStatusCallback : BaseViewModel<ChangeRoamingStatusResponse?>() {

    fun setRoamingService(roaming: Boolean?, pass: Boolean?) {
        val roamingChangeRequest = RoamServiceRequest()
        roamingChangeRequest.setRoaming(roaming)
        roamingChangeRequest.setRoamPass(pass)

        // The success handler posts the response; failures go through onRoamingError; the boolean
        // result goes to ignoreResult.
        fetchWithHandlers(ApiServiceLocator.provideSettingsService().setRoamingService(roamingChangeRequest, Service.getServiceId()), { response: ChangeRoamingStatusResponse -> postData(response) }, { throwable: Throwable -> onRoamingError(throwable) }, this::ignoreResult, true)
    }

    private fun onRoamingError(throwable: Throwable) {
        var throwable = throwable
        if (throwable is RestException) {
            ErrorHandler.logRestError(throwable)
            // A 409 status is posted as RoamingServicePendingError so observers see a pending
            // change; every RestException is logged before that check.
            if (409 == throwable.statusCode) {
                throwable = RoamingStatusBccViewModel.RoamingServicePendingError()
            }
        }
        postError(throwable)
    }

    /**
     * Receives the boolean result from fetchWithHandlers and discards it.
     */
    private fun ignoreResult(msg: Boolean) {}
}

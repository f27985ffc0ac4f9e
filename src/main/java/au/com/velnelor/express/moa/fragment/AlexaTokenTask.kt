/*
 * Requests an Alexa JWT for the current service. requestAlexaToken fills an AlexaTokenRequest with
 * the service type (UNKNOWN's name when none is known), the service id and the given coordinates,
 * which may be null. It then passes the settings service call to the base class's
 * fetchWithHandlers, which reports to the success or error callback.
 */
package au.com.velnelor.express.moa.fragment

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.AlexaTokenRequest
import au.com.velnelor.portal.express.mobileapi.model.common.JWTTokenResponse
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType
import app.request.ResultCallback

class AlexaTokenTask : BaseViewModel<Void?>() {
    fun requestAlexaToken(successCallback: ResultCallback<JWTTokenResponse?>, errorCallback: ResultCallback<Throwable?>, latitude: String?, longitude: String?) {
        val request = AlexaTokenRequest()

        request.serviceType = Service.getServiceType() ?: ServiceType.UNKNOWN.name
        request.serviceId = Service.getServiceId()
        request.latitude = latitude
        request.longitude = longitude

        val service = ApiServiceLocator.provideSettingsService()
        val call = service.getAlexaToken(Service.getServiceId(), request)

        fetchWithHandlers(call, successCallback, errorCallback, noopCallback(), true)
    }
}

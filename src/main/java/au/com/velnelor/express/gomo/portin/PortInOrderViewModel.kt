/*
 * Submits a port-in order through the port-in service, choosing the licence or passport endpoint
 * from the request's runtime type. It passes onOrderSubmitted to fetchWithDefaults as the result
 * callback, which publishes a response through postData.
 */
package au.com.velnelor.express.gomo.portin

import au.com.velnelor.express.gomo.portin.model.LicenseOrderRequest
import au.com.velnelor.express.gomo.portin.model.PassportOrderRequest
import au.com.velnelor.express.gomo.portin.model.SubmitOrderRequest
import au.com.velnelor.express.gomo.portin.model.SubmitOrderResponse
import au.com.velnelor.express.moa.myaccount.ProfileSharedViewModel
import app.tortetix.ServiceLocator

class PortInOrderViewModel : ProfileSharedViewModel() {

    /**
     * The Unit body is ignored, so observers receive a new default response with no server data in
     * it.
     */
    private fun onOrderSubmitted(body: Unit) {
        val submitOrderResponse = SubmitOrderResponse()

        postData(submitOrderResponse)
    }

    fun submitOrder(submitOrderRequest: SubmitOrderRequest, serviceId: String) {

        val mobileServiceProvider = submitOrderRequest.portDetails.mobileServiceProvider
        // A null or blank provider is replaced in place with a fixed name, so the caller's request
        // object changes too.
        if (mobileServiceProvider.isNullOrBlank()) {
            submitOrderRequest.portDetails.mobileServiceProvider = "Acme Mobile"
        }


        // Only licence and passport requests are supported; any other subclass throws
        // IllegalArgumentException before a request is built.
        val fetch = when (submitOrderRequest) {
            is  LicenseOrderRequest -> {
                ServiceLocator.getPortInService().submitOrderLicence(serviceId, submitOrderRequest)
            }
            is PassportOrderRequest -> {
                ServiceLocator.getPortInService().submitOrderPassport(serviceId, submitOrderRequest)
            }
            else -> throw IllegalArgumentException()
        }

        fetchWithDefaults(fetch, this::onOrderSubmitted, true)
    }

}

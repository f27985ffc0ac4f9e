/*
 * Sends prepaid activation and auto port-in orders through the SIM activation service, posting
 * each response through postData, which this class inherits from BaseViewModel. submitPrepaidOrder
 * chooses the endpoint from the request's runtime type and the session id. submitAutoPortInOrder
 * only sends when the request carries an msn.
 */
package au.com.velnelor.express.moa.activation

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.activation.model.AutoPortInOrderRequest
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderRequest
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderResponse
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderV3Request
import java.io.Serializable

class ActivationOrderSubmitter : BaseViewModel<Serializable>() {

    fun submitPrepaidOrder(prepaidActivationOrderRequest: Serializable?, sessionId: String?, interactive: Boolean = true) {
        // The session-based endpoint needs both a V3 request and a non-empty session id. If the
        // session id is null or empty, a V3 request drops to the next branch, which sends only if
        // the object is also a PrepaidActivationOrderRequest. Any other input sends nothing.
        if (prepaidActivationOrderRequest is PrepaidActivationOrderV3Request &&
            !sessionId.isNullOrEmpty()
        ) {
            fetchWithDefaults<PrepaidActivationOrderResponse>(
                ApiServiceLocator.provideSimActivationService()
                    .orderCrimson(sessionId, prepaidActivationOrderRequest),
                this::postData,
                interactive
            )
        } else if (prepaidActivationOrderRequest is PrepaidActivationOrderRequest) {
            fetchWithDefaults<PrepaidActivationOrderResponse>(
                ApiServiceLocator.provideSimActivationService()
                    .order(prepaidActivationOrderRequest),
                this::postData,
                interactive
            )
        }
    }

    fun submitAutoPortInOrder(submitAutoPortInOrderRequest: AutoPortInOrderRequest) {
        // With a null msn, no call is made and nothing is posted.
        submitAutoPortInOrderRequest.msn?.let { msn ->
            fetch(
                ApiServiceLocator.provideSimActivationService()
                    .submitAutoPortInOrder(msn, submitAutoPortInOrderRequest),
                this::postData
            )
        }
    }

}

/*
 * Verifies a profile ID through the SIM activation service and publishes the response through
 * postData. The is5G flag picks the endpoint. The 5G path passes the session ID to
 * verifyProfileCrimson as a separate argument, while the other path writes it into the caller's
 * request object before calling verifyProfile. Both paths build the same callback, so only the
 * call differs.
 */
package au.com.velnelor.express.moa.activation

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.activation.model.ProfileIdCheckRequest
import au.com.velnelor.express.moa.activation.model.ProfileIdCheckResponse
import app.request.ResultCallback
import retrofit2.Call

class ProfileIdCheckLoader : BaseViewModel<ProfileIdCheckResponse>() {

    fun verifyProfileId(
        profileIdCheckRequest: ProfileIdCheckRequest,
        sessionId: String,
        is5G: Boolean
    ) {

        val call: Call<ProfileIdCheckResponse>
        val resultCallback: ResultCallback<ProfileIdCheckResponse?>

        if (is5G) {
            call = ApiServiceLocator.provideSimActivationService()
                .verifyProfileCrimson(profileIdCheckRequest, sessionId)
            resultCallback = ResultCallback(::postData)
        } else {
            profileIdCheckRequest.sessionId = sessionId
            call =
                ApiServiceLocator.provideSimActivationService().verifyProfile(profileIdCheckRequest)
            resultCallback = ResultCallback(::postData)
        }

        fetch(call, resultCallback)
    }
}

/*
 * Exchanges a started session for a token in the challenge variant. The session is first
 * validated, then the returned encrypted gateway id is decrypted with the private key set during
 * authenticate. The decrypted id is sent with the session id to request an AuthToken. A failure in
 * either network call goes to onTokenError.
 */
package au.com.velnelor.express.common.auth.account

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.retrofit.Factory.enqueue
import au.com.velnelor.express.common.service.model.StartSessionRequest
import au.com.velnelor.express.common.service.model.StartSessionResponse
import au.com.velnelor.express.common.service.model.ValidateSessionResponse
import retrofit2.Call

class ChallengeAutoAccountAuth : AutoAccountAuth() {

    override fun exchangeSession(session: StartSessionResponse, callback: AutoAccountAuth.Callback, success: (AuthToken) -> Unit) {

        requestValidateSession(session, {
            // Runs inside the validation success handler, after authenticate has stored the key
            // pair.
            val s = decrypt(getKeyPair()?.private, it.encryptedGatewayId)
            // Requests the token with the PASSWORD grant type, passing the resulting AuthToken
            // straight to success.
            enqueue(Factory.gatewayService().authToken(session.sessionId, s, Auth.GrantType.PASSWORD.value), success, callback::onTokenError)
        }, callback::onTokenError)

    }

    override fun startSession(startSessionRequest: StartSessionRequest): Call<StartSessionResponse> {
        // The session is started through the public service, while validation uses the basic
        // service.
        return Factory.getPublicSimAuthService().startSessionChallenge(startSessionRequest)
    }

    private fun requestValidateSession(session: StartSessionResponse,
                                       success: (ValidateSessionResponse) -> Unit, error: (Throwable) -> Unit) {
        enqueue(Factory.getBasicSimAuthService().validateSession(session), success, error)
    }

}

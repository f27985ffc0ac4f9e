package au.com.velnelor.express.common.auth.service

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.service.model.StartSessionRequest
import au.com.velnelor.express.common.service.model.StartSessionResponse
import au.com.velnelor.express.common.service.model.ValidateSessionResponse
import retrofit2.Call

/**
 * Implementation of AutoAccountAuth that relies on the gatewayId returned by the validate session
 * endpoint.
 */
internal class TokenOnlyAutoAccountAuth constructor (
        /** A name used to store access tokens using ServiceAuth2.  */
        var tokenName: String) : AutoAccountAuth() {

    /**
     * Starts the session through the challenge endpoint. getToken then validates this session
     * before asking for a token.
     */
    override fun startSession(startSessionRequest: StartSessionRequest): Call<StartSessionResponse> =
            Factory.getPublicSimAuthService().startSessionChallenge(startSessionRequest)

    /**
     * Authenticate a user by storing the given token under the token name.
     *
     * @param authToken the token to use
     * @param callback  callback
     */
    public override fun authenticateWithToken(authToken: AuthToken, callback: Callback) {
        // The token is kept under tokenName, which must match the name used when logging in
        // through the auth service.
        ServiceAuth2.storeAuthToken(tokenName, authToken, callback)
    }

    public override fun exchangeSession(session: StartSessionResponse, callback: Callback, success: (AuthToken) -> Unit) {
        validateSession(
                session,
                { validateSessionResponse ->
                    val keyPair = getKeyPair()
                    // The gateway id arrives encrypted and is decrypted with the stored private
                    // key. It is then sent with the session id as a password grant.
                    val gatewayId = decrypt(keyPair?.private, validateSessionResponse.encryptedGatewayId)
                    val authTokenCall = Factory.gatewayService().authToken(
                            session.sessionId,
                            gatewayId,
                            Auth.GrantType.PASSWORD.value)

                    Factory.enqueue(
                            authTokenCall,
                            { authToken -> success(authToken) },
                            { callback.onTokenError(it) }
                    )

                }, callback::onTokenError)
    }

    private fun validateSession(session: StartSessionResponse, success: (ValidateSessionResponse) -> Unit, error: (Throwable) -> Unit) {
        // The whole session response is sent, not just its id.
        val validateSessionCall = Factory.getBasicSimAuthService().validateSession(session)
        Factory.enqueue(
                validateSessionCall,
                { validateSessionResponse -> success(validateSessionResponse) },
                { throwable -> error(throwable) })
    }


    companion object {

        private var instance: AutoAccountAuth? = null

        /**
         * Set the token name for the class - it should match the name used when logging in using an
         * auth service
         *
         * @param tokenName an arbitrary name to reference an auth token in memory
         * @return the shared instance of AutoAccountAuth
         */
        fun getAutoAccountAuth(tokenName: String): AutoAccountAuth {
            // The shared instance is kept while the token name stays the same. A different name
            // gets a new instance, so holders of the earlier instance keep their own name.
            if (null == instance || (instance as TokenOnlyAutoAccountAuth).tokenName != tokenName) {
                instance = TokenOnlyAutoAccountAuth(tokenName)
            }
            return instance!!
        }
    }

}

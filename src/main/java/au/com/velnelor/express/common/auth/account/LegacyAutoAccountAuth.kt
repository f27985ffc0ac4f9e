/*
 * Gets account tokens through a SIM session flow. startSession builds the session request call,
 * and exchangeSession sends the session id to the header-enrichment service for a token.
 * refreshTokens then decrypts the token's four fields with the private key from getKeyPair and
 * only then hands the token to the success callback. A failed token request or a failed decryption
 * reaches the callback's onTokenError. Decryption failures are also logged as an analytics event.
 */
package au.com.velnelor.express.common.auth.account

import app.session.StringIds
import app.logging.DeviceUtils
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.service.model.GetTokensRequest
import au.com.velnelor.express.common.service.model.StartSessionRequest
import au.com.velnelor.express.common.service.model.StartSessionResponse
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import retrofit2.Call

/**
 * Opens a short-lived session for SIM authentication to obtain tokens.
 */
class LegacyAutoAccountAuth internal constructor() : AutoAccountAuth() {

    /**
     * Returns the call unsent; whoever calls this enqueues or executes it.
     */
    override fun startSession(startSessionRequest: StartSessionRequest): Call<StartSessionResponse> {
        return Factory.getSimAuthService().startSession(startSessionRequest)
    }

    /**
     * The token request pairs the started session's id with this device's Firebase installation
     * id.
     */
    override fun exchangeSession(session: StartSessionResponse, callback: Callback, success: (AuthToken) -> Unit) {
        Factory.enqueue(
            Factory.getHeaderEnrichService().getSimAuthToken(GetTokensRequest(session.sessionId, DeviceUtils.getFirebaseInstallationId())),
            { authToken -> refreshTokens(authToken, success, callback::onTokenError) },
            { callback.onTokenError(it) }
        )
    }

    /**
     * Decrypts the token fields with the private key and passes the token on.
     * @param authToken token whose fields are decrypted
     * @param success callback to return the decrypted token
     * @param error callback to return an error
     */
    private fun refreshTokens(
            authToken: AuthToken,
            success: (AuthToken) -> Unit,
            error: (Throwable) -> Unit
    ) {
        // Any throwable from key lookup, decryption or the success callback itself is caught here
        // and reported as a decryption failure.
        try {

            // keyPair may be null, and then a null private key is passed on to decryptAll.
            val keyPair = getKeyPair()

            // The assignments below read the results by position, in the same order as these four
            // arguments.
            val result = decryptAll(
                    keyPair?.private,
                    authToken.accessToken,
                    authToken.refreshToken,
                    authToken.serviceId,
                    authToken.userName
            )

            // The token is changed in place, so success receives the same instance with its fields
            // replaced.
            authToken.accessToken = result[0]
            authToken.refreshToken = result[1]
            authToken.serviceId = result[2]
            authToken.userName = result[3]

            success(authToken)
        } catch (throwable: Throwable) {
            // The error callback runs before the analytics event is logged.
            error(throwable)
            // The label carries throwable.toString(). The action names the specific crypto
            // exception type and falls back to the generic decrypt-failed action for any other
            // throwable.
            BaseAnalytics.logEventWithAction(
                    StringIds.decryptFailedEvent,
                    AppUtils.getStringRes(
                            StringIds.decryptFailedLabel,
                            throwable.toString()
                    ),
                    when (throwable) {
                        is IllegalBlockSizeException -> StringIds.illegalBlockSizeAction
                        is InvalidKeyException -> StringIds.invalidKeyAction
                        is BadPaddingException -> StringIds.badPaddingAction
                        is NoSuchAlgorithmException -> StringIds.noSuchAlgorithmAction
                        is NoSuchPaddingException -> StringIds.noSuchPaddingAction
                        else -> StringIds.decryptFailedAction
                    }
            )
        }
    }

}

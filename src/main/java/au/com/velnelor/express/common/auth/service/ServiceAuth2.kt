package au.com.velnelor.express.common.auth.service

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.AccountCallback
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.model.AuthToken
import java.util.concurrent.TimeUnit

/**
 * Express service auth class which supplies most of the functionality of accounts on other platforms (i.e. autologin, credential storage and token storage).
 * NB: Does not store credential in this implementation (auth token is stored).
 */

object ServiceAuth2 : Auth() {

    // -------------------------------------------------------------------
    // Auto-Login methods/data
    // -------------------------------------------------------------------


    /*
        Attempt automatic login using the supplied tokenName.
     */
    fun autoLogin(tokenName : String, callback : AutoAccountAuth.Callback) {
        TokenOnlyAutoAccountAuth.getAutoAccountAuth(tokenName).authenticate(callback)
    }


    // -------------------------------------------------------------------
    // Auth token one-time PIN based authentication methods/data
    // -------------------------------------------------------------------


    /*
        Make request to API for login with one-time PIN sent to user.
        On success, store auth token using supplied account name / token name.
     */
    fun loginWithPin(pin : String, tokenName : String, callback : AuthService2.AuthCallback, msisdn : String) {
        TokenOnlyAutoServiceAuth.getOrCreate(tokenName).loginWithPin(pin, callback, msisdn)
    }


    /*
        Make request to API to send user a one-time PIN.
     */
    fun requestServicePin(serviceId : String, tokenName: String, callback : AuthService2.AuthCallback) {
        TokenOnlyAutoServiceAuth.getOrCreate(tokenName).requestPin(serviceId, callback)
    }


    // -------------------------------------------------------------------
    // Auth token storage (internal)
    // -------------------------------------------------------------------


    /*
        Store auth token with specified token name / account name.
     */
    fun storeAuthToken(tokenName: String, authToken: AuthToken, callback: AccountCallback) {
        // The access token, expiry and refresh token are all keyed by tokenName, so each name
        // holds one stored session.
        TokenManager.setTokenWithSuffix(authToken.accessToken, TokenManager.Type.SERVICE, tokenName)
        // Expiry is an absolute epoch-millisecond time: expiresInSeconds 3600 issued at 1,000,000
        // ms gives 4,600,000.
        val expiryMillis = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(authToken.expiresInSeconds.toLong())
        // The key is the enum name, a dot, then the token name, e.g. TOKEN_EXPIRY.main for
        // tokenName main.
        setCurrentUserDataByName(Auth.Key.TOKEN_EXPIRY.name + "." + tokenName, expiryMillis.toString())
        // A null or blank refresh token leaves any refresh token already stored for this name in
        // place.
        if (!authToken.refreshToken.isNullOrBlank()) {
            TokenManager.setTokenWithSuffix(authToken.refreshToken, TokenManager.Type.REFRESH_SERVICE, tokenName)
        }
        // Completion is reported synchronously, with a null first argument, once storage is done.
        callback.onLoginComplete(null, authToken)
    }

}

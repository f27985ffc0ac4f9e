/*
 * Gives a ServiceAuth repository its two gateway calls, both returned unsent. One is a
 * password-grant token request that uses the MSISDN as username and the PIN as password. The other
 * is a one-time PIN request by MSISDN.
 */
package au.com.velnelor.express.common.auth.service

import app.session.AppSession
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.service.model.GetPinRequest
import au.com.velnelor.portal.express.mobileapi.model.common.Customer
import retrofit2.Call

/**
 * Auth repository that requests tokens and PINs from the gateway auth service.
 */
class ExtendedAuthService : ServiceAuth() {

    override fun createTokenCall(
        msisdn: String,
        pin: String,
        callback: ServiceCallback<Customer>
    ): Call<AuthToken> {
        return Factory.gatewayService().authToken(msisdn, pin, Auth.GrantType.PASSWORD.value)
    }

    override fun createPinCall(msisdn: String): Call<Void> {
        // The PIN request is built here from the app signature and the MSISDN, so callers only
        // pass the number.
        val appHash = AppSession.getConfigProvider().appSignature()
        return Factory.gatewayService().oneTimePinByMsisdn(GetPinRequest(appHash, msisdn))
    }
}

/*
 * Supplies the PIN and token calls for the challenge auth variant, both on the gateway service. It
 * requests a one-time PIN, then a password-grant token with the MSISDN as username and PIN as
 * password.
 */
package au.com.velnelor.express.common.auth.service

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.service.model.GetPinRequest
import retrofit2.Call

class PasswordAuthService : AuthService2() {
    override fun requestToken(msisdn: String, pin: String): Call<AuthToken> =
            Factory.gatewayService().authToken(msisdn, pin, Auth.GrantType.PASSWORD.value)

    override fun requestPinCall(request: GetPinRequest): Call<Void> =
            Factory.gatewayService().oneTimePinByMsisdn(request)
}

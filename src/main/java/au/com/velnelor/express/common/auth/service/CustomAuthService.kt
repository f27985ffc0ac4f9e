/*
 * Supplies the PIN and token calls for the non-challenge auth variant. PINs come from the SIM auth
 * service, and tokens come from the public auth service's custom grant.
 */
package au.com.velnelor.express.common.auth.service

import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.service.model.GetPinRequest
import app.logging.DeviceUtils
import retrofit2.Call

class CustomAuthService : AuthService2() {
    /**
     * Sends the Firebase installation id along with the MSISDN and PIN.
     */
    override fun requestToken(msisdn: String, pin: String): Call<AuthToken> = Factory.getPublicAuthService()
            .autoServiceToken("custom", msisdn, pin, DeviceUtils.getFirebaseInstallationId(), true)

    override fun requestPinCall(request: GetPinRequest): Call<Void> =
            Factory.getSimAuthService().getPin(request)
}

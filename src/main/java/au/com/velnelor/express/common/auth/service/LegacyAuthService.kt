/*
 * Points the ServiceAuth token and one-time PIN call factories at the legacy Express endpoints;
 * each override only builds a retrofit Call and leaves sending it to the caller.
 */
package au.com.velnelor.express.common.auth.service

import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.portal.express.mobileapi.model.common.Customer
import app.logging.DeviceUtils
import retrofit2.Call

/**
 * AuthRepository override which uses the legacy Express service API to retrieve an authentication token
 */

class LegacyAuthService : ServiceAuth() {

    protected override fun createTokenCall(msisdn: String, pin: String, callback: ServiceCallback<Customer>) : Call<AuthToken> {
        // The token request also sends the Firebase installation ID along with the msisdn and PIN.
        return Factory.getAuthService().legacyAuthToken(msisdn, pin, DeviceUtils.getFirebaseInstallationId())
    }

    override fun createPinCall(msisdn: String) : Call<Void> {
        return Factory.getAuthService().oneTimePinByMsisdn(msisdn)
    }
}

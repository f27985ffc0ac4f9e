/*
 * Sends the token, the date of birth and the device's Firebase installation ID for verification.
 * Success only sets refreshing, and the inherited activate stays available.
 */
package au.com.velnelor.express.moa.onboarding.esim

import api.ApiServiceLocator
import au.com.velnelor.express.moa.onboarding.esim.model.EsimVerifyDOBRequest
import app.logging.DeviceUtils

class EsimVerifyDobViewModel : EsimBaseActivationViewModel() {

    fun verifyDob(tokenId: String, dob: String) {
        fetch(
            ApiServiceLocator.provideEsimService().verifyDob(
                EsimVerifyDOBRequest(
                    tokenId,
                    dob,
                    DeviceUtils.getFirebaseInstallationId()
                )
            )
        ) { setRefreshing(true) }
    }
}

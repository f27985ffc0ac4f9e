/*
 * Base for view models that activate an eSIM. activate sends the token with the device's Firebase
 * installation ID and posts the response. Only when multi-service support is enabled does it then
 * fetch service-level analytics tokens for the service ID in that response.
 */
package au.com.velnelor.express.moa.onboarding.esim

import app.session2.AnalyticsTokenManager
import api.ApiServiceLocator
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationRequest
import au.com.velnelor.express.moa.util.MultiServiceUtil
import app.logging.DeviceUtils
import retrofit2.Call
import java.io.Serializable

abstract class EsimBaseActivationViewModel : EsimBaseViewModel<Serializable>() {

    /**
     * serviceId may be null and goes to the analytics request unchanged. The built call is handed
     * to AnalyticsTokenManager.
     */
    private fun trackAnalytics(serviceId: String?) {
        val call: Call<Map<String, Map<String, String>>> =
            Factory.getAnalyticService().getAnalyticTokensServiceLevel(serviceId)
        AnalyticsTokenManager.fetchAnalyticsTokens(call)
    }

    fun activate(tokenId: String) {
        fetch(
            ApiServiceLocator.provideEsimService().activate(
                EsimActivationRequest(
                    tokenId,
                    DeviceUtils.getFirebaseInstallationId()
                )
            )
        ) {
            postData(it)
            if (MultiServiceUtil.isEnabled()) {
                trackAnalytics(it.serviceId)
            }
        }

    }
}

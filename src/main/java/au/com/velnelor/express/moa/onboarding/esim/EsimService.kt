/*
 * Retrofit description of the eSIM endpoints. Every method is a POST with a body and returns a
 * Call, which the caller must enqueue or execute. Methods typed Call<Void> expect no response
 * body.
 */
package au.com.velnelor.express.moa.onboarding.esim

import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationProfile
import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationRequest
import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationResp
import au.com.velnelor.express.moa.onboarding.esim.model.EsimCompleteOrderRequest
import au.com.velnelor.express.moa.onboarding.esim.model.EsimPendingServiceRequest
import au.com.velnelor.express.moa.onboarding.esim.model.EsimPrepareDownloadRequest
import au.com.velnelor.express.moa.onboarding.esim.model.EsimVerifyDOBRequest
import au.com.velnelor.express.moa.sims.dualsim.model.DualSimCheckRequest
import au.com.velnelor.express.moa.sims.dualsim.model.DualSimCheckResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface EsimService {

    @POST("api/esim/v1/activate")
    fun activate(@Body request: EsimActivationRequest): Call<EsimActivationResp>

    /**
     * The leading slash makes Retrofit resolve this path against the host root rather than
     * appending it to the base URL's path, unlike the other endpoints here.
     */
    @POST("/api/esim/v1/plus-eligibility-check")
    fun checkDualSimEligibility(@Body request: DualSimCheckRequest): Call<DualSimCheckResp>

    @POST("api/esim/v1/order")
    fun completeOrder(@Body request: EsimCompleteOrderRequest): Call<Void>

    /**
     * Returns a list of activation profiles, and every field of the request may be null.
     */
    @POST("api/esim/v2/pending-service")
    fun getPendingServiceList(@Body request: EsimPendingServiceRequest): Call<ArrayList<EsimActivationProfile>>

    @POST("api/esim/v2/download")
    fun prepareDownload(@Body request: EsimPrepareDownloadRequest): Call<EsimActivationProfile>

    @POST("api/esim/v1/verify")
    fun verifyDob(@Body request: EsimVerifyDOBRequest): Call<Void>
}

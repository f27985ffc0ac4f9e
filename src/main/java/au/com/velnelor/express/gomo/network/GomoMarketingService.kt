/*
 * Retrofit endpoints for reading and writing a service's marketing preferences, all addressed by
 * the same serviceId path segment. Each method returns an unexecuted Call, so nothing is sent
 * until the caller executes or enqueues it.
 */
package au.com.velnelor.express.gomo.network

import au.com.velnelor.express.gomo.marketing.model.EmailPreferencesModel
import au.com.velnelor.express.gomo.marketing.model.MarketingPreferencesModel
import au.com.velnelor.express.gomo.marketing.model.SmsPreferencesModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface GomoMarketingService {

    /**
     * This is the only request that carries the custom cache header; the three updates below omit
     * it.
     */
    @GET("/api/profile/marketing/preference/v1/serviceId/{serviceId}")
    @Headers("cache: true")
    fun getMarketingPref(@Path("serviceId") serviceId: String): Call<MarketingPreferencesModel>

    /**
     * All three updates PUT to the same URL and differ only in the body type they send. Call<Void>
     * means the caller learns only whether the request succeeded or failed.
     */
    @PUT("/api/profile/marketing/preference/v1/serviceId/{serviceId}")
    fun updateEmail(@Path("serviceId") serviceId: String,
                    @Body email: EmailPreferencesModel): Call<Void>

    @PUT("/api/profile/marketing/preference/v1/serviceId/{serviceId}")
    fun updateMarketingPref(@Path("serviceId") serviceId: String,
                            @Body marketingPreferencesModel: MarketingPreferencesModel): Call<Void>

    @PUT("/api/profile/marketing/preference/v1/serviceId/{serviceId}")
    fun updateSms(@Path("serviceId") serviceId: String,
                  @Body sms: SmsPreferencesModel): Call<Void>
}

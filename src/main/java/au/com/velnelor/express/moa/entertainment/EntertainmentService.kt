/*
 * Declares the Retrofit endpoints for entertainment add-ons, offers and status across prepaid,
 * postpaid and fixed services, plus modem compatibility, security insights, content and
 * registration lookups. A Retrofit instance turns each method into a Call, and nothing is sent
 * until the caller executes or enqueues it. Every path starts with a slash, so Retrofit resolves
 * it against the host root of the base URL and drops any path the base URL has. Methods with the
 * vararg refresh parameter send one refresh header per value passed, and none when the caller
 * passes nothing.
 */
package au.com.velnelor.express.moa.entertainment

import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderAddOnResponse
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsRequest
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsResponse
import au.com.velnelor.express.moa.entertainment.wifisecure.model.ModemCompatibilityResponse
import au.com.velnelor.express.moa.entertainment.wifisecure.model.ModemInfoRequest
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacksChangeRequest
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonsStatus
import au.com.velnelor.portal.express.mobileapi.model.entertainment.ChangeAddon
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentContentV2
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentStatus
import au.com.velnelor.portal.express.mobileapi.model.entertainment.PrepaidAddSubscriptionRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface EntertainmentService {

    /**
     * Looks up offers for one offering of a service; the postpaid and fixed lookups by add-on tag
     * return the same AddOnOffers shape.
     */
    @GET("/api/moa/entertainment/offers/serviceid/{serviceId}/offeringid/{offeringId}")
    @Headers("cache: true")
    fun entertainmentOffers(
            @Path("serviceId") serviceId: String,
            @Path("offeringId") offeringId: String
    ): Call<AddOnOffers>

    /**
     * For example, entertainmentStatus(id, true) sends a refresh: true header alongside the static
     * cache: true header, while entertainmentStatus(id) sends only the cache header.
     */
    @GET("/api/moa/entertainment/v3/serviceid/{serviceId}")
    @Headers("cache: true")
    fun entertainmentStatus(@Path("serviceId") serviceId: String,
                            @Header("refresh") vararg refresh: Boolean
    ): Call<EntertainmentStatus>

    @GET("/api/moa/entertainment/prepaid/serviceid/{serviceId}/addons")
    @Headers("cache: true")
    fun prepaidEntertainmentStatus(@Path("serviceId") serviceId: String,
                                   @Header("refresh") vararg refresh: Boolean
    ): Call<EntertainmentStatus>

    /**
     * A GET on the same order path that updatePrepaidAddOn POSTs to; the AddOnTag goes into the
     * URL through its string conversion, which with Retrofit's default converter is toString.
     */
    @GET("/api/moa/entertainment/prepaid/serviceid/{serviceId}/addons/{addOnTag}/order")
    fun prepaidAddOnStatus(@Path("serviceId") serviceId: String,
                           @Path("addOnTag") tag: AddOnTag
    ): Call<EntertainmentStatus>

    /**
     * changeAddon, orderAddOn and orderFixedAddOn all send a ChangeAddon body and return
     * Call<Void>, so a success carries no body and only the HTTP status shows the outcome.
     */
    @PUT("/api/moa/entertainment/serviceid/{serviceId}")
    fun changeAddon(@Path("serviceId") serviceId: String,
                    @Body addAction: ChangeAddon
    ): Call<Void>

    /**
     * Unlike the other PUTs that take an AddonPacksChangeRequest, this one parses its response
     * into OrderAddOnResponse.
     */
    @PUT("/api/moa/acc/entertainment/v2/service/{serviceId}/addons/databoost")
    fun orderDataBoost(@Path("serviceId") serviceId: String,
                       @Body request: AddonPacksChangeRequest
    ): Call<OrderAddOnResponse>

    /**
     * With addOnTag "ROAMING" this builds the same URL as purchaseRoamingInclusion, and with
     * "dataPacks" the same URL as purchaseDataPacks; the tag string goes in as passed, with no
     * case change.
     */
    @PUT("/api/moa/acc/entertainment/serviceid/{serviceId}/addons/{addOnTag}")
    fun modifyAddon(@Path("serviceId") serviceId: String,
                    @Path("addOnTag") addOnTag: String,
                    @Body request: AddonPacksChangeRequest
    ): Call<Void>

    @PUT("/api/moa/acc/entertainment/serviceid/{serviceId}/addons/dataPacks")
    fun purchaseDataPacks(@Path("serviceId") serviceId: String,
                          @Body request: AddonPacksChangeRequest
    ): Call<Void>

    @PUT("/api/moa/entertainment/postpaid/service/{serviceId}/order")
    fun orderAddOn(@Path("serviceId") serviceId: String,
                   @Body addAction: ChangeAddon
    ): Call<Void>

    @PUT("/api/moa/entertainment/fixed/service/{serviceId}/order")
    fun orderFixedAddOn(@Path("serviceId") serviceId: String,
                        @Body addAction: ChangeAddon
    ): Call<Void>

    @PUT("/api/moa/acc/entertainment/serviceid/{serviceId}/addons/ROAMING")
    fun purchaseRoamingInclusion(@Path("serviceId") serviceId: String,
                                 @Body request: AddonPacksChangeRequest
    ): Call<Void>

    /**
     * The response body type is Void, so whether the email verified is known only from the HTTP
     * status.
     */
    @POST("/api/moa/entertainment/prepaid/serviceid/{serviceId}/addons/verifyemail")
    fun verifySportEmail(@Path("serviceId") serviceId: String,
                         @Body emailRequestBody: VerifyEmailRequestBody
    ): Call<Void>

    /**
     * Sits outside the entertainment path prefix and returns AddonsStatus rather than
     * EntertainmentStatus.
     */
    @GET("/api/moa/services/{serviceId}/addons")
    @Headers("cache: true")
    fun addOnsStatus(@Path("serviceId") serviceId: String, @Header("refresh") vararg refresh: Boolean): Call<AddonsStatus>

    @GET("/api/moa/entertainment/postpaid/service/{serviceId}/addon/{addOnTag}")
    @Headers("cache: true")
    fun postpaidEntertainmentOffers(@Path("serviceId") serviceId: String,
                                    @Path("addOnTag") addOnTag: String
    ): Call<AddOnOffers>

    @GET("/api/moa/entertainment/fixed/service/{serviceId}")
    @Headers("cache: true")
    fun getFixedEntertainmentStatus(@Path("serviceId") serviceId: String, @Header("refresh") vararg refresh: Boolean): Call<EntertainmentStatus>

    @GET("/api/moa/entertainment/fixed/service/{serviceId}/addon/{addOnTag}")
    @Headers("cache: true")
    fun fixedEntertainmentOffers(@Path("serviceId") serviceId: String,
                                 @Path("addOnTag") addOnTag: String
    ): Call<AddOnOffers>


    /**
     * Posts modem details to the service qualification API rather than the moa prefix.
     */
    @POST("/api/service/qualification/service/{serviceId}/modem/compatibility/v1")
    fun modemCompatibility(@Path("serviceId") serviceId: String,
                           @Body body: ModemInfoRequest): Call<ModemCompatibilityResponse>

    /**
     * A POST that still carries the cache: true header, unlike the other POSTs here.
     */
    @Headers("cache: true")
    @POST("/api/moa/fixed/service/mcafee/secure/{serviceId}/insights/v1")
    fun fixedInsights(@Path("serviceId") serviceId: String, @Body body: InsightsRequest): Call<InsightsResponse>

    /**
     * Keyed by plan type rather than service id, with android fixed in the path.
     */
    @Headers("cache: true")
    @GET("/api/moa/entertainment/contents/v2/phone/android/plan/{planType}")
    fun entertainmentContentV2(
            @Path("planType") planType: String,
            @Header("refresh") vararg refresh: Boolean
    ): Call<EntertainmentContentV2>

    /**
     * Returns Call<Any>, so callers get whatever object the configured converter builds, with no
     * fixed model.
     */
    @GET("/api/moa/entertainment/epl/register/{serviceId}")
    fun eplRegister(@Path("serviceId") serviceId: String): Call<Any>

    /**
     * Writes a PrepaidAddSubscriptionRequest to the order path that prepaidAddOnStatus reads.
     */
    @POST("/api/moa/entertainment/prepaid/serviceid/{serviceId}/addons/{addOnTag}/order")
    fun updatePrepaidAddOn(@Path("serviceId") serviceId: String, @Path("addOnTag") tag: AddOnTag, @Body body: PrepaidAddSubscriptionRequest): Call<Void>

}

/*
 * Declares the Retrofit endpoints for a mobile service's call diversion, roaming, travel packs,
 * roaming rates, 5G add-on and Alexa token requests, mostly keyed by a serviceId path segment.
 * Most methods return a Retrofit Call that the caller must execute or enqueue. Only
 * roamingPendingOrderSuspend is a suspend function that yields the decoded body directly. Methods
 * annotated with "cache: true" send that fixed header on every request. Call<Void> methods decode
 * no body, so callers judge success by the HTTP status alone.
 */
package au.com.velnelor.express.moa.service

import au.com.velnelor.express.moa.settings.model.Setting5GActivate
import au.com.velnelor.express.moa.settings.model.Setting5GStatus
import au.com.velnelor.portal.express.mobileapi.model.common.AlexaTokenRequest
import au.com.velnelor.portal.express.mobileapi.model.common.CallDiversionSettings
import au.com.velnelor.portal.express.mobileapi.model.common.JWTTokenResponse
import au.com.velnelor.portal.express.mobileapi.model.common.roaming.TravelPackEligibility
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.profile.ChangeRoamingStatusResponse
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.PurchaseTravelPackRequest
import au.com.velnelor.portal.express.mobileapi.model.profile.PurchaseTravelPackResponse
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingAvailableDate
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonList
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingStatus
import au.com.velnelor.portal.express.mobileapi.model.roaming.RoamServiceRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SettingsService {

    /**
     * diversion reads and diversionUpdate posts the same CallDiversionSettings type, so a caller
     * can fetch the object, edit it and send it back.
     */
    @GET("/api/moa/callsettings/diversion/{serviceId}")
    fun diversion(
        @Path("serviceId") serviceId: String
    ): Call<CallDiversionSettings>

    @POST("/api/moa/callsettings/diversion/update")
    fun diversionUpdate(
        @Body callDiversionSettings: CallDiversionSettings
    ): Call<Void>

    /**
     * Roaming is switched off and on by plain GETs with only the serviceId, so no request body
     * carries the change.
     */
    @GET("/api/moa/callsettings/roaming/disable/{serviceId}")
    fun roamingDisable(
        @Path("serviceId") serviceId: String
    ): Call<Void>

    @GET("/api/moa/callsettings/roaming/enable/{serviceId}")
    fun roamingEnable(
        @Path("serviceId") serviceId: String
    ): Call<Void>

    /**
     * The vararg refresh arrives as an array, and Retrofit adds one refresh header per element:
     * roamingStatus(id) sends none, while roamingStatus(id, true) sends "refresh: true".
     */
    @GET("/api/moa/callsettings/roaming/status/{serviceId}")
    @Headers("cache: true")
    fun roamingStatus(
        @Path("serviceId") serviceId: String,
        vararg @Header("refresh") refresh: Boolean
    ): Call<RoamingStatus>

    @GET("/api/moa/callsettings/roaming/pendingorder/{serviceId}")
    @Headers("cache: true")
    fun roamingPendingOrder(
        @Path("serviceId") serviceId: String,
        vararg @Header("refresh") refresh: Boolean
    ): Call<CheckPendingOrderStatus>

    /**
     * Hits the same path as roamingPendingOrder but takes no refresh header; Retrofit returns the
     * decoded CheckPendingOrderStatus or throws on a non-2xx response or a network failure.
     */
    @GET("/api/moa/callsettings/roaming/pendingorder/{serviceId}")
    @Headers("cache: true")
    suspend fun roamingPendingOrderSuspend(
        @Path("serviceId") serviceId: String
    ): CheckPendingOrderStatus

    @GET("/api/moa/callsettings/roaming/travelpacks/{serviceId}")
    @Headers("cache: true")
    fun roamingTravelPacks(
        @Path("serviceId") serviceId: String
    ): Call<RoamingBoltonList>

    /**
     * Takes no serviceId and decodes a JSON array into Array<RoamingAvailableDate>.
     */
    @GET("/api/moa/callsettings/roaming/dates")
    @Headers("cache: true")
    fun roamingDates(): Call<Array<RoamingAvailableDate>>

    @POST("/api/moa/callsettings/roaming/purchasetravelpack")
    fun purchaseTravelPack(
        @Body purchaseTravelPackRequest: PurchaseTravelPackRequest
    ): Call<PurchaseTravelPackResponse>

    /**
     * Sends both the serviceId path segment and an AlexaTokenRequest body; the reply is decoded as
     * a JWTTokenResponse.
     */
    @POST("/api/moa/alexa/token/generate/{serviceId}")
    fun getAlexaToken(
        @Path("serviceId") serviceId: String,
        @Body alexaTokenRequest: AlexaTokenRequest
    ): Call<JWTTokenResponse>

    /**
     * Keyed by serviceType rather than serviceId.
     */
    @GET("/api/moa/callsettings/roaming/rates/{serviceType}")
    @Headers("cache: true")
    fun roamingRates(
        @Path("serviceType") serviceType: String
    ): Call<RoamingRates>

    /**
     * When a Kotlin caller omits addOnTag it becomes AddOnTag.FIVE_G.name, the enum constant's
     * name, so set5GSetting(id, setting5GActivate = body) PUTs to .../addons/FIVE_G; the body
     * follows a defaulted parameter, so it needs a named argument in that call.
     */
    @PUT("/api/moa/services/{serviceId}/addons/{addOnTag}")
    fun set5GSetting(
        @Path("serviceId") serviceId: String,
        @Path("addOnTag") addOnTag: String = AddOnTag.FIVE_G.name,
        @Body setting5GActivate: Setting5GActivate
    ): Call<Void>

    /**
     * GETs the same add-on resource that set5GSetting PUTs to, with the same default tag.
     */
    @GET("/api/moa/services/{serviceId}/addons/{addOnTag}")
    @Headers("cache: true")
    fun get5GSettingStatus(
        @Path("serviceId") serviceId: String,
        @Path("addOnTag") addOnTag: String = AddOnTag.FIVE_G.name
    ): Call<Setting5GStatus>

    /**
     * The body comes before the path parameter here, the reverse of the other methods, so
     * positional calls must follow this order.
     */
    @POST("/api/moa/roaming/services/{serviceId}/roaming")
    fun setRoamingService(@Body request: RoamServiceRequest, @Path("serviceId") serviceId: String): Call<ChangeRoamingStatusResponse>

    /**
     * Cached like the other read-only roaming lookups and decoded as TravelPackEligibility.
     */
    @GET("/api/moa/callsettings/roaming/check/travelpack/eligibility/{serviceId}")
    @Headers("cache: true")
    fun travelPackEligible(@Path("serviceId") serviceId: String): Call<TravelPackEligibility>
}

/*
 * Declares the Retrofit endpoints of a prepaid SIM activation flow: SIM validation, start order,
 * identity and profile checks, payment token and reservation, order submission, number search and
 * auto port-in. Several requests come in pairs, where the Crimson-named method or the two-argument
 * activateSim overload sends the same kind of body to a newer versioned path with a
 * caller-supplied Session-ID header. Each method returns a Retrofit Call to execute or enqueue.
 * Paths that start with a slash resolve from the host root, while paths without one resolve
 * relative to the base URL's path.
 */
package au.com.velnelor.express.moa.service

import au.com.velnelor.express.moa.activation.model.ActivationStartOrder
import au.com.velnelor.express.moa.activation.model.AutoPortInOrderRequest
import au.com.velnelor.express.moa.activation.model.AutoPortInOrderResponse
import au.com.velnelor.express.moa.activation.model.DriversLicenceStateResponse
import au.com.velnelor.express.moa.activation.model.IdentityReservationRequest
import au.com.velnelor.express.moa.activation.model.PaymentAuthTokenRequest
import au.com.velnelor.express.moa.activation.model.PaymentAuthTokenResponse
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderRequest
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderResponse
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderV3Request
import au.com.velnelor.express.moa.activation.model.PrepaidActivationPaymentRequest
import au.com.velnelor.express.moa.activation.model.PrepaidActivationPaymentResponse
import au.com.velnelor.express.moa.activation.model.ProfileIdCheckRequest
import au.com.velnelor.express.moa.activation.model.ProfileIdCheckResponse
import au.com.velnelor.express.moa.activation.model.ProfileIdDvsCheckResponse
import au.com.velnelor.express.moa.activation.model.SearchMobileNumberResponse
import au.com.velnelor.express.moa.activation.model.SimValidationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sim activation flow API request interface
 *
 * SIM activation APIs used in sim activation
 *
 */

interface SimActivationService {

    /**
     * Decodes the same PrepaidActivationPaymentResponse type as payment, but the body is an
     * IdentityReservationRequest rather than a payment request.
     */
    @POST("api/prepaid/payment/v1/channel/gomo/reservation/identity")
    fun reservationIdentity(
            @Body identityReservationRequest: IdentityReservationRequest
    ): Call<PrepaidActivationPaymentResponse>

    /**
     * Sends the same IdentityReservationRequest to the v2 path and adds the Session-ID header.
     */
    @POST("api/prepaid/payment/v2/channel/gomo/reservation/identity")
    fun reservationIdentityCrimson(
            @Body identityReservationRequest: IdentityReservationRequest,
            @Header("Session-ID") sessionId: String,
    ): Call<PrepaidActivationPaymentResponse>

    /**
     * verifyProfile, verifyProfileCrimson, verifyIdentity, verifyIdentityCrimson and verifyId all
     * post a ProfileIdCheckRequest; only the two identity methods decode ProfileIdDvsCheckResponse
     * instead of ProfileIdCheckResponse.
     */
    @POST("api/prepaid/profile/v1/activation/channel/gomo/customer/profile/verify")
    fun verifyProfile(
            @Body request: ProfileIdCheckRequest
    ): Call<ProfileIdCheckResponse>

    //Call to server to validate the scanned Sim Card
    // Returns SimValidationResponse
    @GET("/api/prepaid/sim/v1/channel/gomo/sim-number/{simNumber}/validation")
    fun activateSim(
            @Path("simNumber") simNumber: String
    ): Call<SimValidationResponse>

    //Call to server to retrieve payment auth token
    //Below method returns PaymentAuthTokenResponse
    @POST("api/prepaid/payment/v1/channel/gomo/oauth2/token")
    fun getToken(
            @Body paymentAuthTokenRequest: PaymentAuthTokenRequest
    ): Call<PaymentAuthTokenResponse>

    //Returns ActivationStartOrder
    @GET("api/prepaid/order/v1/channel/gomo/start")
    fun startOrder(): Call<ActivationStartOrder>

    /**
     * Fetches a fixed JSON config from a root-relative product path with "all" channel and brand
     * segments, and sends the cache header.
     */
    @GET("/api/prepaid/product/v1/channel/all/brand/all/attributes/dvs_config.json")
    @Headers("cache: true")
    fun getDriversLicenceDetails(): Call<DriversLicenceStateResponse>

    //this below method returns PrepaidActivationPaymentResponse
    @POST("api/prepaid/payment/v1/channel/gomo/reservation")
    fun payment(
            @Body requestPrepaidActivation: PrepaidActivationPaymentRequest
    ): Call<PrepaidActivationPaymentResponse>

    // Method returns PrepaidActivationOrderResponse
    @POST("api/prepaid/order/v2/channel/gomo/submit")
    fun order(
            @Body requestPrepaidActivation: PrepaidActivationOrderRequest
    ): Call<PrepaidActivationOrderResponse>

    /**
     * Takes the Session-ID header before the body and posts a PrepaidActivationOrderV3Request to
     * v3, yet decodes the same PrepaidActivationOrderResponse as order.
     */
    @POST("api/prepaid/order/v3/channel/gomo/submit")
    fun orderCrimson(
            @Header("Session-ID") sessionId: String,
            @Body requestPrepaidActivation: PrepaidActivationOrderV3Request
    ): Call<PrepaidActivationOrderResponse>

    /**
     * Overloads activateSim by arity: activateSim(sim) uses the root-relative v1 path, while
     * activateSim(sim, session) uses the relative v2 path with the Session-ID header.
     */
    @GET("api/prepaid/sim/v2/channel/gomo/sim-number/{simNumber}/validation")
    fun activateSim(
            @Path("simNumber") simNumber: String,
            @Header("Session-ID") sessionId: String
    ): Call<SimValidationResponse>

    /**
     * The response type is Any, so callers receive the converter's untyped result and must check
     * its shape before using it.
     */
    @GET("api/prepaid/product/v1/channel/gomo/pack-type/esim")
    fun getEsimProductIds(
            @Header("Session-ID") sessionId: String
    ): Call<Any>

    @POST("api/prepaid/profile/v2/activation/channel/gomo/customer/profile/verify")
    fun verifyProfileCrimson(
            @Body request: ProfileIdCheckRequest,
            @Header("Session-ID") sessionId: String
    ): Call<ProfileIdCheckResponse>

    /**
     * ref is sent as the query ?ref=value; both headers are fixed literals, so the cacheTime of
     * 6900 is the same on every call.
     */
    @GET("api/prepaid/sim/v1/channel/gomo/number-type/TN/available")
    @Headers("cache: true", "cacheTime: 6900")
    fun getAvailableNumbers(@Query("ref") ref: String): Call<SearchMobileNumberResponse>

    @POST("api/prepaid/identity/v1/channel/gomo/verify")
    fun verifyIdentity(
            @Body request: ProfileIdCheckRequest
    ): Call<ProfileIdDvsCheckResponse>

    /**
     * The identity check for the Session-ID flow, posting to v2 of the identity verify path.
     */
    @POST("api/prepaid/identity/v2/channel/gomo/verify")
    fun verifyIdentityCrimson(
            @Body request: ProfileIdCheckRequest,
            @Header("Session-ID") sessionId: String,
    ): Call<ProfileIdDvsCheckResponse>

    /**
     * PUTs the port-in order to a root-relative v2 path with serviceId as a path segment.
     */
    @PUT("/api/prepaid/portin/v2/serviceId/{serviceId}/order")
    fun submitAutoPortInOrder(
            @Path("serviceId") serviceId: String,
            @Body submitAutoPortInOrderRequest: AutoPortInOrderRequest
    ): Call<AutoPortInOrderResponse>

    /**
     * Posts to customer/verify, not the customer/profile/verify path that verifyProfile uses.
     */
    @POST("api/prepaid/profile/v1/activation/channel/gomo/customer/verify")
    fun verifyId(
            @Body request: ProfileIdCheckRequest
    ): Call<ProfileIdCheckResponse>
}

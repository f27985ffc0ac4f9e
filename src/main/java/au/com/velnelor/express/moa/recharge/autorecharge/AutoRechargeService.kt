package au.com.velnelor.express.moa.recharge.autorecharge

import au.com.velnelor.express.moa.activation.model.PaymentAuthTokenRequest
import au.com.velnelor.express.moa.activation.model.PaymentAuthTokenResponse
import au.com.velnelor.express.moa.flex.model.AutoRechargeResponse
import au.com.velnelor.express.moa.flex.model.crimson.AddCardRequest
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeAddCardResponse
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeEmailResponse
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeInitRequest
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeRenewRequest
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeRestartRequest
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeRestartResponse
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeSendEmailRequest
import au.com.velnelor.express.moa.flex.model.crimson.RechargeOptionRequest
import au.com.velnelor.express.moa.flex.model.crimson.RechargeOptionResponse
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeInitialise
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeFinalizeResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeInitialiseRequest
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchFinaliseRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The Interface Auto Recharge Service.
 */
interface AutoRechargeService {

    /**
     * Gets the token.
     *
     * @param paymentAuthTokenRequest
     * the request object
     * @return payment auth token response
     */
    @POST("api/prepaid/payment/v1/channel/gomo/oauth2/token")
    fun getToken(@Body paymentAuthTokenRequest: PaymentAuthTokenRequest): Call<PaymentAuthTokenResponse>

    /**
     * Auto recharge add card.
     *
     * @param providerName
     * the payment provider name
     * @param addCardRequest
     * the request object
     * @return add card response
     */

    @POST("/api/prepaid/payment/v1/channel/gomo/provider/{providerName}/cards")
    fun autoRechargeAddCard(@Path("providerName") providerName: String, @Body addCardRequest: AddCardRequest)
            : Call<AutoRechargeAddCardResponse>


    /**
     * Auto recharge restart.
     *
     * @param providerName
     * the payment provider name
     * @param autoRechargeRestart
     * the request object
     * @return auto recharge restart response
     */
    @POST("/api/prepaid/recharge/credit-card/v1/channel/gomo/provider/{providerName}")
    fun crimsonAutoRechargeRestart(@Path("providerName") providerName: String, @Body autoRechargeRestart: AutoRechargeRestartRequest)
            : Call<AutoRechargeRestartResponse>

    /**
     * Crimson auto recharge renew.
     *
     * @param request
     * the request object
     * @return Call
     */
    @POST("/api/prepaid/autorecharge/v2/channel/gomo/setup")
    fun crimsonAutoRechargeRenew(@Body request: AutoRechargeRenewRequest): Call<Void>

    /**
     * Crimson recharge options.
     *
     * @param id
     * the id
     * @param rechargeOptionRequest
     * the request object
     * @return recharge option response
     */
    @POST("/api/prepaid/product/v1/channel/gomo/{id}/options")
    fun crimsonRechargeOptions(@Path("id") id: String?, @Body rechargeOptionRequest: RechargeOptionRequest)
            : Call<RechargeOptionResponse>

    /**
     * Crimson auto recharge confirm.
     *
     * @param id
     * the id
     * @param request
     * the request object
     * @return call void
     */
    @PUT("/api/prepaid/autorecharge/v1/channel/gomo/id/{id}")
    fun crimsonAutoRechargeConfirm(@Path("id") id: String?, @Body request: AutoRechargeInitRequest): Call<Void>

    /**
     * Cancel crimson auto recharge.
     *
     * @param id
     * the id
     * @param request
     * the request object
     * @return call void
     */
    @PUT("/api/prepaid/autorecharge/v1/channel/gomo/id/{id}")
    fun cancelCrimsonAutoRecharge(@Path("id") id: String?, @Body request: AutoRechargeInitRequest): Call<Void>

    /**
     * Crimson auto recharge status.
     *
     * @param serviceId
     * the service id
     * @return auto recharge response
     */
    @GET("/api/prepaid/autorecharge/v1/channel/gomo/serviceId/{serviceId}")
    fun crimsonAutoRechargeStatus(@Path("serviceId") serviceId: String): Call<AutoRechargeResponse>

    /**
     * Turn off auto recharge.
     *
     * @param serviceId
     * the service id
     * @return call void
     */
    @DELETE("/api/prepaid/autorecharge/v1/serviceId/{serviceId}")
    fun turnOffAutoRecharge(@Path("serviceId") serviceId: String): Call<Void>

    /**
     * Shares its path with turnOffAutoRecharge; only the HTTP method differs, so changing this to
     * DELETE would turn auto recharge off instead of reading it. Retrofit percent-encodes
     * serviceId in the path, so a '/' in the value stays inside this one segment.
     */
    @GET("/api/prepaid/autorecharge/v1/serviceId/{serviceId}")
    fun autoRechargeStatus(@Path("serviceId") serviceId: String): Call<ManageAutoRechargeResponse>

    /**
     * Sends the request as the JSON body and returns an AutoRechargeInitialise. As with every
     * method here, the returned Call sends nothing until it is executed or enqueued, and each Call
     * instance can be run only once.
     */
    @POST("/api/prepaid/autorecharge/v1/initialise")
    fun autoRechargeInitialise(@Body initialiseRequest: AutoRechargeInitialiseRequest): Call<AutoRechargeInitialise>

    /**
     * Uses PUT on the finalise path, with the request keyed by traceId in the URL. Retrofit
     * percent-encodes traceId, so reserved characters in it cannot change the route.
     */
    @PUT("/api/prepaid/autorecharge/v1/finalise/{traceId}")
    fun autoRechargeConfirmV2(@Path("traceId") traceId: String,
                              @Body request: TouchFinaliseRequest): Call<AutoRechargeFinalizeResponse>

    /**
     * This path is under recharge/credit-card rather than autorecharge. The leading '/' makes
     * Retrofit resolve it from the host root, dropping any path segments in the base URL.
     */
    @POST("/api/prepaid/recharge/credit-card/v1/channel/gomo/receipt")
    fun sendEmailReceipt(@Body request: AutoRechargeSendEmailRequest?): Call<AutoRechargeEmailResponse>

}

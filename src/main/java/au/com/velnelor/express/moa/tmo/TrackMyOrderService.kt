/*
 * Declares the Retrofit endpoints for order tracking: one for general orders, with an API key
 * header that defaults to a sandbox property, one for fixed broadband and nbn orders, and one that
 * issues a token for an nbn order.
 */
package au.com.velnelor.express.moa.tmo

import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.tmo.fixed.model.FixedOrderModel
import au.com.velnelor.express.moa.tmo.fixed.model.OrderNumberToken
import au.com.velnelor.express.moa.tmo.models.OrderModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface TrackMyOrderService {

    /***
     * Track Order by order number
     */

    @GET("api/order/v2/tracking/{orderNumber}")
    fun trackOrder(
        @Header("x-apikey") apiKey: String = SandBox.getProperty(SandBox.Key.TMO_API_KEY),
        @Path("orderNumber") orderNumber: String
    ): Call<OrderModel>

    /***
     * Track Order Fixed, Broadband & nbn
     */

    @GET("openapi/order/track/{order_number}")
    fun trackNbnOrder(
        @Path("order_number") trackingId: String
    ): Call<FixedOrderModel>


    /***
     * Generate a JWT token for an nbn order
     */

    @GET("/api/moa/digital/jwt-token/nbn/v1/generate/{orderId}")
    fun getTokenBy(@Path("orderId") orderNumber: String): Call<OrderNumberToken>
}

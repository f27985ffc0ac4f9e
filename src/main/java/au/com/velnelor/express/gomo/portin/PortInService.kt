/*
 * Declares the Retrofit calls for port-in: requesting a PIN, verifying it, and submitting an order
 * with licence or passport details. Both PIN calls take the API version as a path segment. Both
 * order calls PUT to the same fixed v1 order path and differ only in body type.
 */
package au.com.velnelor.express.gomo.portin

import au.com.velnelor.express.gomo.portin.model.LicenseOrderRequest
import au.com.velnelor.express.gomo.portin.model.PassportOrderRequest
import au.com.velnelor.express.gomo.portin.model.RequestOtpResponse
import au.com.velnelor.express.gomo.portin.model.VerifyOtpRequest
import au.com.velnelor.express.gomo.portin.model.VerifyOtpResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Port In Service
 */
interface PortInService {
    /**
     * The version segment comes from the fragment's feature gate, either v1 or v2.
     */
    @POST("/api/prepaid/portin/{version}/serviceId/{serviceId}/otp")
    fun requestOtp(
        @Path("serviceId") serviceId: String,
        @Path("version") version: String
    ): Call<RequestOtpResponse>

    @POST("/api/prepaid/portin/{version}/serviceId/{serviceId}/verify")
    fun verifyOtp(
        @Path("serviceId") serviceId: String,
        @Path("version") version: String,
        @Body verifyOtpRequest: VerifyOtpRequest
    ): Call<VerifyOtpResponse>

    /**
     * Shares its path with submitOrderPassport, so the server tells the two apart only by the
     * body.
     */
    @PUT("/api/prepaid/portin/v1/serviceId/{serviceId}/order")
    fun submitOrderLicence(
        @Path("serviceId") serviceId: String,
        @Body submitOrderRequest: LicenseOrderRequest
    ): Call<Unit>

    @PUT("/api/prepaid/portin/v1/serviceId/{serviceId}/order")
    fun submitOrderPassport(
        @Path("serviceId") serviceId: String,
        @Body submitOrderRequest: PassportOrderRequest
    ): Call<Unit>
}

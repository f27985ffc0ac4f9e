package au.com.velnelor.express.moa.activation

import au.com.velnelor.express.moa.activation.model.CardVerificationRequest
import au.com.velnelor.express.moa.activation.model.CardVerificationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Verifies a payment card before a reservation or a recharge; each call carries its own request id.
 */
interface CardsService {

    @POST("api/prepaid/payment/v1/channel/gomo/card/verification")
    fun verifyCard(
            @Body request: CardVerificationRequest,
            @Header("Request-ID") requestId: String
    ): Call<CardVerificationResponse>
}

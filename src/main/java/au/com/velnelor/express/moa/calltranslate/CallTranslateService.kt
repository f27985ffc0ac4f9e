/*
 * Retrofit interface with one PUT call that updates a single translator for a subscriber, sending
 * request id, service id, client and contact id as headers.
 */
package au.com.velnelor.express.moa.calltranslate

import au.com.velnelor.express.moa.calltranslate.model.CallTranslateUpdateRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface CallTranslateService {

    /**
     * translatorId fills the path placeholder and request is sent as the body; Call<Any> leaves
     * the response untyped.
     */
    @PUT("api/product-core/call-translate/v1/subscriber/translators/{translatorId}")
    fun update(
            @Header("X-Velnelor-Pc-Request-Id") randomUUID: String,
            @Header("X-Velnelor-msisdn") serviceId: String,
            @Header("X-Velnelor-Pc-Client") channelId: String,
            @Header("X-Velnelor-Bcc-Contact-Id") contactId: String,
            @Path("translatorId") translatorId: String,
            @Body request: CallTranslateUpdateRequest

    ): Call<Any>

}

/*
 * Retrofit interface for a SIM token POST and an msisdn GET; unlike the other services its paths
 * have no leading slash, so they resolve relative to the base URL's path.
 */
package au.com.velnelor.express.common.service

import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.model.Msisdn
import au.com.velnelor.express.common.service.model.GetTokensRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface HeaderEnrichService {

    @POST("simauth/token")
    fun getSimAuthToken(@Body credentials: GetTokensRequest) : Call<AuthToken>

    @GET("tokens/android/msisdn/v3")
    fun msisdn(@Header("app-hash-key") appSignature: String): Call<Msisdn>
}

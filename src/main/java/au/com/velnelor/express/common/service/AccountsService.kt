/*
 * Retrofit interface for account calls; each method returns an unexecuted Call that the caller
 * must execute or enqueue.
 */
package au.com.velnelor.express.common.service

import au.com.velnelor.express.common.auth.account.ProfileRequest
import au.com.velnelor.portal.express.mobileapi.model.common.Customer
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountsService {


    /**
     * Adds the static header cache: true. Leading slashes on these paths resolve from the host
     * root, ignoring any path in the base URL.
     */
    @Headers("cache: true")
    @GET("/api/moa/accounts/v2/msisdn/{msisdn}")
    fun customerByMsisdnV2(@Path("msisdn")msisdn: String): Call<Customer>

    /**
     * Each map entry becomes a request header; the Void type means the response body is discarded.
     */
    @DELETE("/api/moa/oauth/tokens/revoke")
    fun revokeAccess(@HeaderMap headers: Map<String, String>): Call<Void>

    /**
     * Query values are always sent, so getProfile(req, "7") requests
     * verifyprofile/7?refresh=false&refreshDashboardCache=false&includeSuspended=true.
     */
    @POST("/api/moa/acc/accounts/v5/verifyprofile/{serviceId}")
    fun getProfile(@Body profileRequest: ProfileRequest,
                   @Path("serviceId") serviceId: String,
                   @Query("refresh") refresh: Boolean = false,
                   @Query("refreshDashboardCache") refreshDashboardCache: Boolean = false,
                   @Query("includeSuspended") includeSuspended: Boolean = true
    ): Call<MultiServiceProfile>

}

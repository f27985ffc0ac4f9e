/*
 * Retrofit call that fetches the outage record for the gomo app id, sent with a cache header.
 */
package au.com.velnelor.express.gomo.service

import au.com.velnelor.express.gomo.model.AppOutage
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface MaintenanceService {

    @Headers("cache: true")
    @GET("/api/app/outage/v1/appId/gomo")
    fun callOuatge(): Call<AppOutage>
}

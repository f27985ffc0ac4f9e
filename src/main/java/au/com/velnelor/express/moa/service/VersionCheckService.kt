/*
 * Declares one cached GET that writes the app's integer version into the path as a decimal string
 * and decodes a VersionCheckResponse.
 */
package au.com.velnelor.express.moa.service

import au.com.velnelor.portal.express.mobileapi.model.device.VersionCheckResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface VersionCheckService {

    @Headers("cache:true")
    @GET("/api/app/versioncheck/v1/gomo/android/{currentVersion}")
    fun versionCheck(@Path("currentVersion") currentVersion:  Int): Call<VersionCheckResponse>
}

package au.com.velnelor.express.moa.modem.viewmodel

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

/**
 * Tells a connected home network without a supported modem from one without internet.
 */
interface SupportedModemCheckService {

    @GET("connectivity-check")
    fun validateInternetConnection(): Call<ResponseBody>
}

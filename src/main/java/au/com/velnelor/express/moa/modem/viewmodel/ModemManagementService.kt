/*
 * Declares the Retrofit calls to the home modem. All of them use the same cgi/json-req path,
 * relative to the Retrofit base URL. The posting calls send the request JSON in the form field
 * req, so the action list inside that JSON decides what the modem does, not the URL.
 */
package au.com.velnelor.express.moa.modem.viewmodel

import au.com.velnelor.express.moa.modem.model.AccessPointInfo
import au.com.velnelor.express.moa.modem.model.WifiBandInfo
import au.com.velnelor.express.moa.modem.model.ModemResponse
import com.google.gson.JsonElement
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The home modem's JSON management API: every call posts one signed request (ModemDetailsRequest,
 * as JSON) in the form field req.
 */
interface ModemManagementService {

    /**
     * A GET with no request data; the reply body comes back unparsed.
     */
    @GET("cgi/json-req")
    fun checkVelnelorModem(): Call<ResponseBody>

    /**
     * These posts differ only in the declared reply type: Any for the session, reboot and update
     * calls, and typed lists for wifi bands and access points.
     */
    @FormUrlEncoded
    @POST("cgi/json-req")
    fun getSessionId(@Field("req") request: String): Call<ModemResponse<Any>>

    /** The raw reply, parsed by ModemResponseDeserializer. */
    @FormUrlEncoded
    @POST("cgi/json-req")
    fun getModemDetails(@Field("req") request: String, @Field("raw") raw: Boolean): Call<JsonElement>

    @FormUrlEncoded
    @POST("cgi/json-req")
    fun rebootModem(@Field("req") request: String): Call<ModemResponse<Any>>

    @FormUrlEncoded
    @POST("cgi/json-req")
    fun getWifiBands(@Field("req") request: String): Call<ModemResponse<List<WifiBandInfo>>>

    @FormUrlEncoded
    @POST("cgi/json-req")
    fun getAccessPointDetails(@Field("req") request: String): Call<ModemResponse<List<AccessPointInfo>>>

    @FormUrlEncoded
    @POST("cgi/json-req")
    fun update(@Field("req") request: String): Call<ModemResponse<Any>>
}

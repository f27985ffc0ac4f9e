package au.com.velnelor.express.moa.outage

import au.com.velnelor.express.moa.outage.model.NetworkOutageData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Provides the service endpoint for network outage API calls
 */
interface OutageService {

    /**
     * Fetch the network outage notifications for a given mobile account.
     * @param msisdn the mobile account number
     */
    @Headers(value = ["cache: true", "stale: true"])
    @GET("api/network/outage/v2/notification")
    fun outageStatus(@Query("msisdn") msisdn : String?): Call<java.util.ArrayList<NetworkOutageData>>
}

/*
 * Address look-up calls whose paths have no leading slash. Retrofit therefore resolves them
 * against the base URL, path included. The API key goes with each call as a query parameter.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g.model

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Address look-up: free-text autocomplete and the geocode of one address.
 */
interface AddressifyService {

    /**
     * validate is sent as "true" or "false".
     */
    @GET("addresspro/info")
    fun getStreetGeoCode(@Query("api_key") apiKey: String, @Query("term") term: String,
                         @Query("validate") validate: Boolean): Call<AddressifyModel>

    /**
     * Returns the suggestions as a plain list of strings.
     */
    @GET("addresspro/autocomplete")
    fun searchAddresses(@Query("api_key") apiKey: String, @Query("term") term: String): Call<ArrayList<String>>
}

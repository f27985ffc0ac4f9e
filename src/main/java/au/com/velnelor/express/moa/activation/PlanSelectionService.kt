/*
 * Retrofit endpoints for activation plans: two catalogue fetches that take caller-supplied
 * headers, and recharge-option queries for either a fixed product or product ids passed in the
 * path.
 */
package au.com.velnelor.express.moa.activation

import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.flex.model.crimson.RechargeOptionResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PlanSelectionService {

    @GET("bin/services/examplecorp/prepaid.-action_getPrepaidProducts.-in_true.-ppinProductId_[170001].-addOn_false.json")
    fun getProductCatalogue(@HeaderMap headers: HashMap<String, String>): Call<ArrayList<ActivationPlan>>


    /**
     * With its leading slash, Retrofit resolves this path from the host root, while the catalogue
     * paths resolve against the base URL. This overload returns one response, not a list.
     */
    @GET("/api/prepaid/product/v1/channel/gomo/170001/activation/options")
    fun getRechargeOptionActivation(@Query("simValue") simValue: String): Call<RechargeOptionResponse>

    @GET("/api/prepaid/product/v1/channel/moa/{productIds}/activation/options")
    fun getRechargeOptionActivation(
            @Path("productIds") productId: String,
            @Query("simValue") simValue: String, @Query("addOn") addOn: String
    ): Call<ArrayList<RechargeOptionResponse>>

    /**
     * Same URL and queries as the path-based getRechargeOptionActivation; only the method name
     * differs.
     */
    @GET("/api/prepaid/product/v1/channel/moa/{productIds}/activation/options")
    fun getRechargeOption5G4GActivation(
            @Path("productIds") productIds: String,
            @Query("simValue") simValue: String, @Query("addOn") addOn: String
    ): Call<ArrayList<RechargeOptionResponse>>

    /**
     * planPrice fills the price segment inside the file name, so a simValue of 30 from
     * ProductCatalogueLoader requests a file ending in -price_30.json.
     */
    @GET("bin/services/examplecorp/prepaid.-action_getPrepaidProducts.-in_true.-ppinProductId_[170001].-addOn_false.-price_{planPrice}.json")
    fun getProductCatalogueValueSim(
            @HeaderMap headers: HashMap<String, String>,
            @Path("planPrice") planPrice: String): Call<ArrayList<ActivationPlan>>

}

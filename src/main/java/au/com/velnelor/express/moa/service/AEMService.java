/*
 * One GET that fetches an offer's content detail by three query parameters.
 */
package au.com.velnelor.express.moa.service;

import au.com.velnelor.express.moa.model.AEMDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AEMService {

    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("/api/content/aem/offer")
    Call<AEMDetail> getAEMDetail(@Query("offerId") String offerId, @Query("resourceType") String resourceType,
                                 @Query("contextPath") String contextPath);
}

/*
 * Two GETs for Fetch TV, one for activation details and one for channel packs. Both are keyed by
 * the same contact and product ids in the path.
 */
package au.com.velnelor.express.moa.service;

import au.com.velnelor.express.moa.fetchtv.model.FetchActivationResponse;
import au.com.velnelor.portal.express.mobileapi.model.profile.FetchChannelPackResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FetchTvService {

    /**
     * Both ids are path parameters, so a null for either one makes Retrofit throw when the call is
     * built.
     */
    @GET("/api/moa/fetchtv/activation/contactId/{contactId}/productId/{productId}")
    Call<FetchActivationResponse> fetchTvActivationDetail(@Path("contactId") String contactId, @Path("productId") String productId);

    @GET("/api/moa/fetchtv/channelpacks/contactId/{contactId}/productId/{productId}")
    Call<FetchChannelPackResponse> channelPacksDetail(@Path("contactId") String contactId, @Path("productId") String productId);
}

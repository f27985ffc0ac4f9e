/*
 * A free-text address search sent as one query parameter.
 */
package au.com.velnelor.express.moa.service;

import au.com.velnelor.portal.express.mobileapi.model.profile.ImplQASAddressResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AddressService {

    /**
     * Retrofit URL-encodes the query text.
     */
    @GET("/api/address/search")
    Call<ImplQASAddressResponse> searchAddressWithQuery(@Query("query") String query);
}

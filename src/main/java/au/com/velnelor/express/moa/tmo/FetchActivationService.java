/*
 * Fetches the Fetch activation code details by contact and product ids in the path.
 */
package au.com.velnelor.express.moa.tmo;

import au.com.velnelor.express.moa.tmo.models.FetchActivation;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FetchActivationService {

    @GET("/api/moa/fetch/activationcode/contactId/{contactId}/productId/{productId}")
    Call<FetchActivation> getFetchActivationCodeInfo(@Path("contactId") String contactId, @Path("productId") String productId);
}

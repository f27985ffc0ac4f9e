/*
 * Reports an activity update for personalised offers.
 */
package au.com.velnelor.express.moa.service;

import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.UpdateActivityRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PegaUpdateService {

    /**
     * The call carries no response body; the outcome shows only in the HTTP status.
     */
    @POST("/api/moa/offers/personalised/activity/update")
    Call<Void> pegaUpdateAnalytics(@Body UpdateActivityRequest request);
}

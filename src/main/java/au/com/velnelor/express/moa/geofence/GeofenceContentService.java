package au.com.velnelor.express.moa.geofence;

import au.com.velnelor.portal.express.mobileapi.model.geofence.GeofenceContent;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.RetrieveOfferRequest;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.RetrieveOfferResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Geofence offers: the geofences to watch (content), and the offer of a geofence a service has
 * dwelt in.
 */
public interface GeofenceContentService {

    @GET("/content/geofence/geofences.json")
    Call<GeofenceContent> getGeofenceContent();

    @POST("/api/moa/offers/geofence/{serviceId}")
    Call<RetrieveOfferResponse> retrieveOffer(@Path("serviceId") String serviceId, @Body RetrieveOfferRequest request);
}

package au.com.velnelor.express.moa.service;

import au.com.velnelor.express.moa.notifyme.model.NotifyMeRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Opting a service in to a push when an event (an outage clearing) happens.
 */
public interface NotifyMeService {

    @POST("/api/moa/notifyme/service/{serviceId}")
    Call<Void> registerPushOption(@Body NotifyMeRequest request, @Path("serviceId") String serviceId);
}

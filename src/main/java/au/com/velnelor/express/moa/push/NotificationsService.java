package au.com.velnelor.express.moa.push;

import au.com.velnelor.portal.express.mobileapi.model.push.DeviceNotificationPreferences;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Push notification settings of this device: its preferences (token and channels), and the
 * acknowledgement and reset of a service's notifications.
 */
public interface NotificationsService {

    @POST("/api/moa/notifications/preferences")
    Call<Void> notificationsPreference(@Body DeviceNotificationPreferences preferences);

    @POST("/api/moa/notifications/service/{serviceId}/acknowledge/{analyticName}")
    Call<Void> notificationsAcknowledge(@Path("serviceId") String serviceId, @Path("analyticName") String analyticName);

    @POST("/api/moa/notifications/service/{serviceId}/reset")
    Call<Void> notificationsReset(@Path("serviceId") String serviceId);
}

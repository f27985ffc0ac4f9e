/*
 * Declares two Retrofit GETs for the pause routine status, one by service id and one by account
 * number. Both return the same response type and send channel, correlationId and timestamp as
 * headers.
 */
package au.com.velnelor.express.moa.optuspause;

import au.com.velnelor.express.moa.optuspause.model.VelnelorPauseRoutineResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Retrofit definitions for the pause routine status of a service or of an account.
 */
public interface VelnelorPauseService {

    /**
     * VelnelorPauseViewModel passes channel MOA, a random UUID as the correlation id and the
     * current time formatted by DateUtil.formatFull.
     */
    @GET("/api/moa/pause/v1/service/{serviceId}/routine")
    Call<VelnelorPauseRoutineResponse> getVelnelorPauseRoutineStatus(@Path("serviceId") String serviceId,
            @Header("channel") String channel, @Header("correlationId") String correlationId,
            @Header("timestamp") String timestamp);

    @GET("/api/moa/pause/v1/account/{accountNumber}/routine")
    Call<VelnelorPauseRoutineResponse> getAccountLevelRoutineStatus(@Path("accountNumber") String accountNumber,
            @Header("channel") String channel, @Header("correlationId") String correlationId,
            @Header("timestamp") String timestamp);
}

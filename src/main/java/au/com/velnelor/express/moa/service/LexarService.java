/*
 * A collect call that sends one event as eight query parameters.
 */
package au.com.velnelor.express.moa.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LexarService {

    /**
     * The raw ResponseBody returned by OkHttp must be closed by the caller. The mobile value is
     * sent exactly as given.
     */
    @GET("/api/lexar/collect")
    Call<ResponseBody> sendLexarData(@Query("code") String code, @Query("event") String event,
                                     @Query("mobile") String hashedMobile, @Query("app") String appName,
                                     @Query("usgId") String usgId, @Query("imei") String imei,
                                     @Query("model") String deviceModel, @Query("platform") String platform);
}

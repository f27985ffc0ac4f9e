/*
 * Retrofit endpoints for two cache-marked content requests: a lockout payload read loosely as
 * Object and an Android phone content string.
 */
package au.com.velnelor.express.moa.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ContentsService {
    @Headers("cache: true")
    @GET("/api/moa/content/lockout/android")
    Call<Object> lockout();

    @Headers("cache: true")
    @GET("api/app/content/v1/gomo/android/phone")
    Call<String> phoneAndroid();
}

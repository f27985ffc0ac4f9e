package au.com.velnelor.express.common.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Analytics tokens of the customer's services. The answer is {"tokens": {number: token}}, keyed
 * by each service number in international format.
 */
public interface AnalyticService {

    @GET("/api/moa/analytics/v1/tokens")
    Call<Map<String, Map<String, String>>> getAnalyticTokensAccountLevel();

    @GET("/api/moa/analytics/v1/tokens/serviceId/{serviceId}")
    Call<Map<String, Map<String, String>>> getAnalyticTokensServiceLevel(@Path("serviceId") String serviceId);

    @GET("/api/moa/analytics/v1/tokens/serviceId/{serviceId}/appId/{appId}")
    Call<Map<String, Map<String, String>>> getAnalyticsTokenByAppId(@Path("serviceId") String serviceId,
                                                                   @Path("appId") String appId);
}

package au.com.velnelor.express.moa.service.apigeeweb;

import au.com.velnelor.express.moa.service.apigeeweb.model.ApigeeWebToken;
import au.com.velnelor.portal.express.mobileapi.model.common.JWTTokenResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Apigee web tokens: a signed (JWT) token for an account or a service, then the access token the
 * gateway grants for it.
 */
public interface ApigeeWebTokenService {

    @GET("/api/moa/acc/apigee/jwt/account/{accountId}")
    Call<JWTTokenResponse> getAccountLevelJwtToken(@Path("accountId") String accountId);

    @GET("/api/moa/apigee/jwt/service/{serviceId}")
    Call<JWTTokenResponse> getServiceLevelJwtToken(@Path("serviceId") String serviceId);

    @FormUrlEncoded
    @POST("/oauth/token")
    Call<ApigeeWebToken> getApigeeAccessToken(@Field("assertion") String assertion, @Field("grant_type") String grantType);
}

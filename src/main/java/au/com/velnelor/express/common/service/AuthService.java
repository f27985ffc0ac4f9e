package au.com.velnelor.express.common.service;

import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.express.common.service.model.ClientCredential;
import au.com.velnelor.express.common.service.model.GetPinRequest;
import au.com.velnelor.express.common.service.model.RegistrationCredential;
import au.com.velnelor.portal.express.mobileapi.model.common.ResendVerifyEmailRequest;
import au.com.velnelor.portal.express.mobileapi.model.common.VerifyEmailTokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Service interface for the authentication API, mostly involving oauth2 token requests and refreshing
 */
public interface AuthService {

    /**
     * Get account Auth token
     *
     * @param username - username
     * @param password - password
     * @param scope    - scope
     * @param instanceId - instance id
     * @return {@link AuthToken}
     */
    @FormUrlEncoded
    @POST("oauth/token?grant_type=register")
    Call<AuthToken> accountAuthToken(@Field("username") String username,
                                     @Field("password") String password,
                                     @Field("scope") String scope,
                                     @Field("instance_id") String instanceId);

    /**
     * Get authentication auth token
     *
     * @param grantType        - grant type
     * @param msisdn           - subscriber msisdn
     * @param pinCode          - pin
     * @param instanceId       - instance id
     * @param checkAutoaccount - check for an auto account
     * @return {@link AuthToken}
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<AuthToken> autoServiceToken(@Field("grant_type") String grantType,
                                     @Field("msisdn") String msisdn,
                                     @Field("pin") String pinCode,
                                     @Field("instance_id") String instanceId,
                                     @Field("check_autoaccount") boolean checkAutoaccount);

    /**
     * Get authentication auth token
     *
     * @param accessToken - refresh token
     * @return {@link AuthToken}
     */
    @GET("oauth/token?grant_type=refresh_token")
    Call<AuthToken> refreshLegacyAccessToken(@Query("refresh_token") String accessToken);

    /**
     * Refresh access token
     *
     * @param accessToken - refresh token
     * @return {@link AuthToken}
     */
    @FormUrlEncoded
    @POST("/api/identity/simauth/v1/refresh")
    Call<AuthToken> refreshChallengeAccessToken(@Field("refresh_token") String accessToken,
                                                @Field("grant_type") String grantType);

    /**
     * Get pin for a subscriber msisdn
     *
     * @param msisdn - subscriber msisdn
     * @return {@link retrofit2.Call}
     */
    @GET("tokens/ios/m/msisdn/{msisdn}")
    Call<Void> oneTimePinByMsisdn(@Path("msisdn") String msisdn);

    /**
     * Same name as the msisdn path overload, but posts a JSON body to the simauth challenge
     * endpoint. A leading slash makes Retrofit resolve the path from the host root, ignoring any
     * path in the base URL.
     */
    @POST("/api/identity/simauth/v1/challenge")
    Call<Void> oneTimePinByMsisdn(@Body GetPinRequest pinRequest);

    /**
     * Authentication
     *
     * @param msisdn   - subscriber msisdn
     * @param password - password
     * @return {@link AuthToken}
     */
    @GET("oauth/token?grant_type=custom&scope=SERVICE")
    Call<AuthToken> legacyAuthToken(@Query("msisdn") String msisdn,
                                    @Query("pin") String password,
                                    @Query("instance_id") String instanceId);

    /**
     * The simauth token call sends the msisdn and pin in the standard username and password form
     * fields. Its root path bypasses the base URL path, unlike the relative oauth/token calls.
     */
    @FormUrlEncoded
    @POST("/api/identity/simauth/v1/token")
    Call<AuthToken> authToken(@Field("username") String msisdn, @Field("password") String pinCode,
                              @Field("grant_type") String grantType);

    /**
     * Registration takes ACCOUNT scope from the query string, while username, token, password,
     * instance id and date of birth go as form fields.
     */
    @FormUrlEncoded
    @POST("oauth/token?grant_type=register&scope=ACCOUNT")
    Call<AuthToken> register(@Field("username") String username,
                             @Field("token") String token,
                             @Field("password") String password,
                             @Field("instance_id") String instanceId,
                             @Field("date_of_birth") String dob);

    /**
     * Root-relative path; the email request goes as a JSON body.
     */
    @POST("/api/moa/tokens/registration/resend")
    Call<Void> resendVerificationEmail(@Body ResendVerifyEmailRequest email);

    /**
     * Sends the registration credential as a JSON body. The reply says whether the email token was
     * accepted.
     */
    @POST("/api/moa/tokens/registration/verify")
    Call<VerifyEmailTokenResponse> verifyToken(@Body RegistrationCredential registrationCredential);

    /**
     * Relative path, so the base URL path is kept. Only grant_type is sent; any client credentials
     * have to come from elsewhere, such as headers.
     */
    @FormUrlEncoded
    @POST("api/identity/oauth/v2/token")
    Call<ClientCredential> clientToken(@Field("grant_type") String grantType);
}

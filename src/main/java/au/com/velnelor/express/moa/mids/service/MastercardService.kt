/*
 * Retrofit interface for the identity endpoints: each method builds a Call that the caller must
 * execute or enqueue, with the request object serialized as the body. Every path starts with a
 * slash, so Retrofit resolves it against the host root of the base URL rather than the base URL's
 * path. Methods used inside an authenticated session also send the session id in the
 * x-mids-userauth-sessionid header, and Retrofit leaves a header out when its value is null. Only
 * provider sharing and session deletion use PUT; every other call is a POST.
 */
package au.com.velnelor.express.moa.mids.service

import au.com.velnelor.express.moa.mids.service.model.AccessTokenRequest
import au.com.velnelor.express.moa.mids.service.model.AccessTokensResponse
import au.com.velnelor.express.moa.mids.service.model.AccountRpSearchesRequest
import au.com.velnelor.express.moa.mids.service.model.AccountSearchesResponse
import au.com.velnelor.express.moa.mids.service.model.DeleteSessionRequest
import au.com.velnelor.express.moa.mids.service.model.DeleteSessionResponse
import au.com.velnelor.express.moa.mids.service.model.DocumentConfirmationRequest
import au.com.velnelor.express.moa.mids.service.model.DocumentConfirmationResponse
import au.com.velnelor.express.moa.mids.service.model.DocumentDataRequest
import au.com.velnelor.express.moa.mids.service.model.DocumentDataResponse
import au.com.velnelor.express.moa.mids.service.model.IdentitySearchesRequest
import au.com.velnelor.express.moa.mids.service.model.IdentitySearchesResponse
import au.com.velnelor.express.moa.mids.service.model.InitAuthenticationRequest
import au.com.velnelor.express.moa.mids.service.model.InitAuthenticationResponse
import au.com.velnelor.express.moa.mids.service.model.ProviderIdRequest
import au.com.velnelor.express.moa.mids.service.model.ProviderIdResponse
import au.com.velnelor.express.moa.mids.service.model.ResultAuthenticationRequest
import au.com.velnelor.express.moa.mids.service.model.ResultAuthenticationResponse
import au.com.velnelor.express.moa.mids.service.model.RpSearchesResponse
import au.com.velnelor.express.moa.mids.service.model.ShareIdRequest
import au.com.velnelor.express.moa.mids.service.model.ShareIdResponse
import au.com.velnelor.express.moa.mids.service.model.UserProfilesRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface MastercardService {

    /**
     * Country and SDK version are sent as fixed query parameters in the path itself, separately
     * from any matching fields in the body.
     */
    @POST("/api/mcid/identity-management/v1/access-tokens?country_code=AU&sdk_version=1.0.0")
    fun getEnrollmentAccessTokens(@Body accessTokenRequest: AccessTokenRequest): Call<AccessTokensResponse>

    @POST("/api/mcid/identity-management/v1/document-verifications/document-data-retrievals")
    fun getDocumentData(@Body documentDataRequest: DocumentDataRequest): Call<DocumentDataResponse>

    @POST("/api/mcid/identity-management/v1/document-verifications/document-data-confirmations")
    fun confirmDocumentData(@Header("x-mids-userauth-sessionid") authSessionId: String?, @Body confirmationRequest: DocumentConfirmationRequest): Call<DocumentConfirmationResponse>

    /**
     * Returns Call<Void>, so the response body is not parsed and callers can only check the HTTP
     * status.
     */
    @POST("/api/mcid/identity-management/v1/user-profiles")
    fun createUserProfile(@Body userProfilesRequest: UserProfilesRequest): Call<Void>

    @POST("/api/mcid/identity-management/v1/initiate-authentications")
    fun initiateAuthentications(@Body initAuthenticationRequest: InitAuthenticationRequest?): Call<InitAuthenticationResponse>

    @POST("/api/mcid/identity-management/v1/authentication-results")
    fun authenticationResults(@Body resultAuthenticationRequest: ResultAuthenticationRequest?): Call<ResultAuthenticationResponse>

    /**
     * Takes the same request type as accountSearches, but it goes to a different path and yields
     * RpSearchesResponse.
     */
    @POST("/api/mcid/identity-management/v1/rp-activity-searches")
    fun rpSearches(@Header("x-mids-userauth-sessionid") authSessionId: String?, @Body rpSearchesRequest: AccountRpSearchesRequest): Call<RpSearchesResponse>

    @POST("/api/mcid/identity-management/v1/user-account-activity-searches")
    fun accountSearches(@Header("x-mids-userauth-sessionid") authSessionId: String?, @Body accountSearchesRequest: AccountRpSearchesRequest): Call<AccountSearchesResponse>

    @POST("/api/mcid/identity-management/v1/user-profiles/identity-searches")
    fun identitySearches(@Header("x-mids-userauth-sessionid") authSessionId: String?, @Body identitySearchesRequest: IdentitySearchesRequest): Call<IdentitySearchesResponse>

    /**
     * Same path as shareId; POST gets a provider id here, while the PUT below shares using the
     * session header.
     */
    @POST("/api/mcid/sharing/v1/provider")
    fun getProviderId(@Body providerIdRequest: ProviderIdRequest): Call<ProviderIdResponse>

    @PUT("/api/mcid/sharing/v1/provider")
    fun shareId(@Header("x-mids-userauth-sessionid") authSessionId: String?, @Body shareIdRequest: ShareIdRequest): Call<ShareIdResponse>

    /**
     * Despite its name, this sends a PUT to the update-id-confirmations path, with the session id
     * in the header.
     */
    @PUT("/api/mcid/identity-management/v1/document-verifications/update-id-confirmations")
    fun deleteSession(@Header("x-mids-userauth-sessionid") authSessionId: String?, @Body deleteSessionRequest: DeleteSessionRequest): Call<DeleteSessionResponse>

}

/*
 * Builds an unexecuted Retrofit call that refreshes an access token; the caller must execute or
 * enqueue it to get the new AuthToken.
 */
package app.session

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import retrofit2.Call

object AuthRefresher {

    @JvmStatic
    fun refreshAccessToken(token: String, type: TokenManager.Type): Call<AuthToken> =
        if (TokenManager.getTokenVariant(type) == Auth.Variant.CHALLENGE) {
            Factory.gatewayService().refreshChallengeAccessToken(
                token,
                Auth.GrantType.REFRESH_TOKEN.value
            )
        } else {
            Factory.getAuthService().refreshLegacyAccessToken(token)
        }

}

/*
 * Keeps client-credential tokens usable for OkHttp calls by running requests one at a time under a
 * shared lock. A missing gateway token triggers a refresh before the call. A 401 triggers one
 * refresh and retry, unless the body carries the invalid-session code.
 */
package app.request

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.retrofit.Factory
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {

    companion object {

        /**
         * Shared by every instance, so refreshes and the calls they guard never overlap across
         * interceptors.
         */
        private val sLock = Any()
    }

    private fun proceedWithRefresh(chain: Interceptor.Chain): Response {
        refreshToken()
        return chain.proceed(chain.request())
    }

    private fun refreshToken() {
        try {
            val clientCredentialRequest = Factory.getAuthService().clientToken(Auth.GrantType.CLIENT_CREDENTIAL.value)
            val response = Factory.execute(clientCredentialRequest)
            TokenManager.setClientCredential(response)
        } catch (e: Exception) {
            // Any refresh failure is rethrown as IOException, the type Interceptor.intercept
            // declares.
            throw IOException()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return synchronized(sLock) {
            if (!TokenManager.getGatewayAccessToken().isNullOrEmpty()) {
                var response = chain.proceed(chain.request())
                if (response.code == 401) {
                    val source = response.body?.source()
                    // Buffers the whole body and reads a clone, so the check leaves the body
                    // unconsumed when that response is returned.
                    source?.request(Long.MAX_VALUE)
                    val buffer = source?.buffer
                    if (!buffer?.clone()?.readUtf8().toString().contains("PPACT:INVALIDSESSION:0000")) {
                        response.close()
                        response = proceedWithRefresh(chain)
                    }
                }
                response
            } else {
                proceedWithRefresh(chain)
            }
        }
    }
}

package app.auth2

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that refreshes the Apigee access token when no cached token is found
 * or the request is answered with 401, and then proceeds with the request again.
 */
class ApigeeTokenInterceptor : Interceptor {

  companion object {
    private val lock = Object()
  }

  @Throws(IOException::class)
  private fun proceedWithRefresh(chain: Interceptor.Chain): Response {
    try {
      ApigeeTokenManager.requestAccountToken()

      //now proceed with the original request
      return chain.proceed(chain.request())
    } catch (e: Exception) {
      //unable to refresh token
      throw IOException()
    }
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    var response: Response? = null
    // Shared by all instances, so requests and refreshes run one at a time.
    synchronized(lock) {
      val apigeeToken = ApigeeTokenManager.getStoredApigeeToken()
      // With no stored token, the request is sent only after a refresh. A 401 response is
      // discarded and the request is resent after a refresh.
      if (apigeeToken.isNullOrEmpty() ||
          (chain.proceed(chain.request()).apply { response = this }).code == 401) {
        response?.close()
        response = proceedWithRefresh(chain)
      }
    }

    //to make the compiler happy
    return response!!
  }

}

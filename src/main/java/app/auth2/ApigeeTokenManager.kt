package app.auth2

import android.util.Pair
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.service.apigeeweb.model.ApigeeWebToken
import au.com.velnelor.express.moa.util.Service
import app.session.AppSession
import app.session2.ProfileCache
import api.ApiServiceLocator
import com.google.gson.Gson
import reflect.GsonTypeToken
import java.util.concurrent.TimeUnit

/**
 * The stored token is JSON of Pair(accessToken, expiry epoch millis) under APIGEE_WEB_TOKEN.
 */
internal object ApigeeTokenManager {

  /**
   * Fetch an Apigee token on the background executor, reusing the stored token after an
   * account-level login, and report the result through [onToken] / [onError].
   */
  @JvmStatic
  fun fetchToken(onToken: (String?) -> Unit, onError: (Throwable) -> Unit) {
    // onToken and onError run on the executor thread, not the caller's.
    AppSession.getExecutor().execute { runFetchToken(onToken, onError) }
  }

  @Throws(Exception::class)
  private fun runFetchToken(onToken: (String?) -> Unit, onError: (Throwable) -> Unit) {
    try {
      val isAccountLevelLogin = Auth.getCurrentUserData(Auth.Key.IS_ACCOUNT_LOGIN)
      // The stored token is reused only when IS_ACCOUNT_LOGIN reads "true" (any case); otherwise a
      // new one is always requested.
      val storedToken = if (isAccountLevelLogin != null && isAccountLevelLogin.toBoolean()) {
        getStoredApigeeToken()
      } else {
        null
      }
      val foundToken = storedToken ?: requestAccountToken()
      onToken(foundToken)
    } catch (e: Exception) {
      onError(e)
    }
  }

  @JvmStatic
  @Throws(Exception::class)
  fun getStoredApigeeToken(): String? {
    try {
      val tokenStr = Auth.getCurrentUserData(Auth.Key.APIGEE_WEB_TOKEN)
      val cachedToken = if (tokenStr == null) {
        null
      } else {
        //will return Pair<String, Long>(token, expiryTime)
        Gson().fromJson<Pair<String, Long>>(tokenStr, object : GsonTypeToken<Pair<String, Long>>() {}.type)
      }

      // An expired token yields null; malformed stored JSON throws from Gson.
      return if (cachedToken != null && cachedToken.second > System.currentTimeMillis()) {
        cachedToken.first
      } else {
        null
      }
    } catch (e: Exception) {
      throw e
    }
  }

  /**
   * Expiry is now plus expiryTime seconds, minus the apigee_key_expiry margin in millis; e.g.
   * expiryTime 3600 adds 3,600,000 ms before the margin.
   */
  @Throws(Exception::class)
  private fun saveToken(apigeeWebToken: ApigeeWebToken, isAccountLevelLogin: Boolean) {
    //prepare data to store
    val userToken = Pair(apigeeWebToken.accessToken,
        System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(apigeeWebToken.expiryTime.toLong()) -
            AppUtils.getInteger(R.integer.apigee_key_expiry))

    //only store the token for a valid selected account
    if (Auth.isValidAccount(AppSession.getSelectedAccount())) {
      //we are storing a pair, both token and expiry time
      Auth.setCurrentUserData(Auth.Key.APIGEE_WEB_TOKEN, Gson().toJson(userToken))
      // Stored with the token so fetchToken knows whether it came from an account-level login.
      Auth.setCurrentUserData(Auth.Key.IS_ACCOUNT_LOGIN, isAccountLevelLogin.toString())
    }
  }

  /**
   * Fetch an Apigee token on the background executor, reusing a stored token that has not
   * expired, and report the result through [onToken] / [onError].
   */
  @JvmStatic
  fun refreshToken(onToken: (String?) -> Unit, onError: (Throwable) -> Unit) {
    AppSession.getExecutor().execute { runRefreshToken(onToken, onError) }
  }

  @Throws(Exception::class)
  private fun runRefreshToken(onToken: (String?) -> Unit, onError: (Throwable) -> Unit) {
    try {
      // Unlike fetchToken, this reuses any unexpired stored token regardless of login level.
      val token = getStoredApigeeToken() ?: requestAccountToken()
      onToken(token)
    } catch (e: Exception) {
      onError(e)
    }
  }

  /**
   * Blocking: the JWT from the first call is the key for the Apigee access-token call.
   */
  @Throws(Exception::class)
  fun requestAccountToken(): String? {
    try {
      //determine if this is account-level or service-level fetch
      val isAccountLevelLogin = MyAccountAuth.isLoggedIn()

      //get jwt token from portal
      val jwtTokenCall = if (isAccountLevelLogin) {
        // A missing contact id is sent as an empty string.
        val accountId = ProfileCache.getContactId()
        ApiServiceLocator.provideApigeeWebTokenService()
            .getAccountLevelJwtToken(accountId ?: "")
      } else {
        ApiServiceLocator.provideApigeeWebTokenService()
            .getServiceLevelJwtToken(Service.getServiceId())
      }

      @Suppress("BlockingMethodInNonBlockingContext")
      val jwtTokenResponse = Factory.execute(jwtTokenCall)

      //get authentication token from apigee.com
      val apigeeWebTokenService = ApiServiceLocator.provideApigeeWebTokenServiceDefault()
      val grantType = Auth.GrantType.PASSWORD.value
      val apigeeKey = jwtTokenResponse.token
      @Suppress("BlockingMethodInNonBlockingContext")
      val apigeeWebToken = Factory.execute(apigeeWebTokenService.getApigeeAccessToken(apigeeKey, grantType))
      //save this token for later use
      saveToken(apigeeWebToken, isAccountLevelLogin)
      return apigeeWebToken.accessToken
    } catch (e: Exception) {
      throw e
    }
  }

}

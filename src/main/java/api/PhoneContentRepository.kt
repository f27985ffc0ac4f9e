/*
 * Returns the contents service's Retrofit call for Android phone content, without executing it.
 */
package api

import retrofit2.Call

object PhoneContentRepository {

  fun fetchPhoneAndroid(): Call<String> {
    return ApiServiceLocator.provideContentsService().phoneAndroid()
  }

}

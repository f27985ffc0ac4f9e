/*
 * Bundles a Retrofit call with its success, error and stale-response callbacks; stale defaults to
 * ResultCallback.empty(), and loadingState stays null unless set after construction.
 */
package app.request

import retrofit2.Call

data class RequestData<Data> @JvmOverloads constructor(val call: Call<Data>,
                                      val success: ResultCallback<Data>,
                                      val error: ResultCallback<Throwable>,
                                      val stale: ResultCallback<ApiResponse<Data>> = ResultCallback.empty())
{

    var loadingState: ResultCallback<Boolean>? = null
}

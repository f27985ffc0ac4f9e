/*
 * Passes Retrofit calls with any Serializable response type to BaseViewModel's fetchData through
 * an unchecked cast, and returns the call that fetchData returns.
 */
package fragments

import au.com.velnelor.express.general.ui.BaseViewModel

import java.io.Serializable

import retrofit2.Call

/**
 * View model to manage Retrofit2's Call.enqueue feature.
 */
class CallViewModel : BaseViewModel<Serializable>() {
    @Suppress("UNCHECKED_CAST")
    fun enqueueCall(call: Call<out Serializable>): Call<out Serializable> =
        fetchData(call as Call<Serializable>)

}

/*
 * Tracks every network call started through fetchWith so that cancelAll can cancel the ones that
 * have not yet reported completion. fetchWith puts the call in a concurrent queue and wraps the
 * received callback, so a finished call is removed before the caller's own callback runs.
 */
package au.com.velnelor.express.moa.common

import au.com.velnelor.express.general.ui.BaseViewModel
import app.request.ApiResponse
import app.request.ResultCallback
import retrofit2.Call
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Base ViewModel Class which enables cancelling all unfinished network calls.
 */
open class CancellableViewModel<Data> : BaseViewModel<Data>() {

    private val pendingCalls = ConcurrentLinkedQueue<Call<*>>()

    override fun <Model> fetchWith(
        call: Call<Model>,
        success: ResultCallback<Model>?,
        stale: ResultCallback<ApiResponse<Model>>?,
        error: ResultCallback<Throwable>?,
        received: ResultCallback<Boolean>?,
        interactive: Boolean,
    ): Call<Model> {
        // Queued before the fetch starts; adding it afterwards could let a fast completion's
        // removal run first and leave a finished call in the queue.
        pendingCalls += call
        val result = super.fetchWith(
            call,
            success,
            stale,
            error,
            { onCallFinished(call, received, it) },
            interactive
        )
        return result
    }

    private fun onCallFinished(
        call: Call<*>,
        received: ResultCallback<Boolean>?,
        it: Boolean,
    ) {
        pendingCalls -= call
        received?.onResult(it)
    }

    open fun cancelAll() {
        // ConcurrentLinkedQueue iterators are weakly consistent, so removing entries inside
        // forEach does not throw.
        pendingCalls.forEach { request ->
            request.cancel()
            pendingCalls -= request
        }
    }
}

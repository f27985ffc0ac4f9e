/*
 * Reports nullable success data or an error message, both tagged by identifier.
 */
package app.callback

interface ResultCallback<in T> {
    fun onSuccess(data: T?, callbackIdentifier: Int)

    fun onError(message: String, callbackIdentifier: Int)
}

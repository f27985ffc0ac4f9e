/*
 * Callback contract that reports one outcome as either a success string or an error string.
 */
package callbacks

interface ResultCallback {
    fun onSuccess(result: String)
    fun onError(error: String)
}

/*
 * Declares a listener with one no-argument completion callback, onComplete.
 */
package au.com.velnelor.express.common.auth.account

interface AccountCallbackListener {
    fun onComplete()
}

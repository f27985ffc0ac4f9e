/*
 * Relays the customer fetch for service-level tokens back to AutoAccountAuth.Callback. A success
 * reports SERVICE_AUTH_COMPLETED, errors go to onAuthError, and authenticated and progress events
 * are dropped.
 */
package au.com.velnelor.express.common.auth.account

import android.accounts.Account
import au.com.velnelor.express.common.auth.AuthError
import au.com.velnelor.express.common.auth.AuthProgress
import au.com.velnelor.express.common.auth.service.ServiceCallback
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.portal.express.mobileapi.model.common.Customer

class ServiceAuthListenerAdapter(private val callback: AutoAccountAuth.Callback) : ServiceCallback<Customer> {
    /**
     * The Customer is ignored, including when it is null.
     */
    override fun onSuccess(data: Customer?) {
        callback.onProgress(AutoAccountAuth.Callback.Progress.SERVICE_AUTH_COMPLETED)
    }

    override fun onAuthenticated(account: Account?, authToken: AuthToken?) {

    }

    override fun onError(error: AuthError) {
        callback.onAuthError(error)
    }

    override fun onProgress(progress: AuthProgress?) {
    }

}

/*
 * Maps subscription failures to a message and title to show. fromThrowable matches a
 * RestException's code against the codes below, so 5007 gives THROTTLED. Any other code, such as
 * 5002, and any other throwable give UNKNOWN.
 */
package au.com.velnelor.express.moa.recharge.subscription

import androidx.annotation.StringRes
import app.R
import au.com.velnelor.express.common.retrofit.RestException

enum class  SubscriptionError(val code: Int, @StringRes val message: Int, @StringRes val title: Int) {

    CIRCUIT_BREAKER(5000, R.string.subscription_step_2_error_throttle, R.string.sorry),
    PENDING(5001, R.string.subscription_step_2_error_pending, R.string.sorry),
    ALREADY_EXISTS(5003, R.string.subscription_step_2_error_already_exists, R.string.subscription_step_2_error_already_exists_title),
    THROTTLED(5007, R.string.subscription_step_2_error_throttle, R.string.sorry),
    /**
     * UNKNOWN carries 0 in place of a message resource and matches no real code.
     */
    UNKNOWN(-1, 0, R.string.sorry);

    companion object {
        fun fromThrowable(throwable: Throwable) = if(throwable is RestException) {
            values().find { it.code == throwable.code } ?: UNKNOWN
        } else {
            UNKNOWN
        }
    }
}

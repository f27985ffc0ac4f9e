package au.com.velnelor.express.moa.account

import android.app.Activity
import android.content.Intent
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.moa.common.UserDataKey
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/**
 * Holds actions requested while the account is locked out and releases or discards them
 * once LoginActivity returns.
 */
object LockoutGate {

    /**
     * Callbacks stay queued until the next LoginActivity result with request code 107. That result
     * clears the queue whichever branch runs.
     */
    private val pendingCallbacks: BlockingQueue<() -> Unit> = LinkedBlockingQueue()

    private fun isLockedOut(): Boolean {
        return MyAccountAuth.isLoggedIn() &&
            Auth.getCurrentUserData(UserDataKey.IS_LOCKED_OUT)?.toBoolean() == true
    }

    /**
     * Handles the result of LoginActivity (request code 107). If the account is still locked out
     * and the result code is 102, the app is sent to the background unless [activity] is a
     * [UiMarker]; otherwise all queued callbacks run. The queue is cleared in both cases.
     */
    @JvmStatic
    fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
    ) {
        if (requestCode == 107) {
            // While still locked out with result 102, the queued callbacks are dropped without
            // running.
            if (isLockedOut() && resultCode == 102) {
                if (activity !is UiMarker) {
                    activity.moveTaskToBack(true)
                    // Hides the task, then finishes this activity and those below it that share
                    // its affinity.
                    activity.finishAffinity()
                }
            } else {
                pendingCallbacks.forEach {
                    it()
                }
            }
            // Clearing after the run means no callback runs again on a later result.
            pendingCallbacks.clear()
        }
    }

    /**
     * Opens LoginActivity when the account is locked out and [activity] is not a [UiMarker].
     */
    @JvmStatic
    fun requireLogin(activity: Activity) {
        // UiMarker activities bypass the lockout here, as they do in runWhenAuthorized.
        if (!isLockedOut() || activity is UiMarker) {
            return
        }
        activity.apply {
            startActivityForResult(
                Intent(this, LoginActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                107,
            )
        }
    }

    /**
     * Runs [callback] immediately, or queues it until LoginActivity returns when the account is
     * locked out and [activity] is not a [UiMarker].
     */
    @JvmStatic
    fun runWhenAuthorized(activity: BaseViewActivity<*, *, *>, callback: () -> Unit) {
        if (!isLockedOut() || activity is UiMarker) {
            callback()
        } else {
            pendingCallbacks.add(callback)
        }
    }
}

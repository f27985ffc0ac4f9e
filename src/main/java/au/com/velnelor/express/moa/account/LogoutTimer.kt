/*
 * A single shared countdown that marks the user as locked out when it runs to the end. The
 * lifecycle listener starts it when the app goes to the background and cancels it when the app
 * returns.
 */
package au.com.velnelor.express.moa.account

import android.os.CountDownTimer

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.common.UserDataKey
import au.com.velnelor.express.moa.util.Pref

class LogoutTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    companion object {
        /**
         * The timer, along with its resource lookup, is created on first access to instance.
         */
        val instance: LogoutTimer by lazy {
            InstanceHolder.timer
        }
    }

    private object InstanceHolder {
        /**
         * The duration and the tick interval both come from the same integer resource, and onTick
         * does nothing.
         */
        val timer: LogoutTimer = LogoutTimer(getTimeoutMillis(), getTimeoutMillis())

        private fun getTimeoutMillis(): Long {
            return AppUtils.getInteger(2131427345).toLong()
        }
    }

    fun stopTimer() {
        cancel()
    }

    /**
     * Sets the lock flag that the lifecycle listener reads, so later moves to the background skip
     * the timer. It also raises the PIN setup timeout flag.
     */
    override fun onFinish() {
        Auth.setCurrentUserData(UserDataKey.IS_LOCKED_OUT, "true")
        au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.PIN_SETUP_TIMEOUT, true)

    }

    override fun onTick(millisUntilFinished: Long) {

    }

}

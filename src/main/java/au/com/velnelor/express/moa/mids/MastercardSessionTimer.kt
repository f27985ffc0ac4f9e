/*
 * Counts down one shared session timeout. When it runs out, it sets a stored flag that marks the
 * session as locked.
 */
package au.com.velnelor.express.moa.mids

import android.os.CountDownTimer
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.util.Pref

/*
 * MastercardSessionTimer
 * Timeout to require re-authentication
 */
class MastercardSessionTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(
    millisInFuture, countDownInterval
) {
    companion object {
        /**
         * A single lazily created instance shared by every caller. Its duration is read from
         * resources the first time it is used.
         */
        val instance by lazy { InstanceHolder.sessionTimer }
    }

    private object InstanceHolder {
        private val mastercardTimeoutMillis get() = AppUtils.getInteger(R.integer.mastercard_timeout_sec).toLong()
        /**
         * The interval is the same as the total duration, so at most one tick comes before
         * onFinish, and onTick ignores it.
         */
        val sessionTimer = MastercardSessionTimer(mastercardTimeoutMillis, mastercardTimeoutMillis)
    }

    /**
     * Synchronized, so that two callers cannot interleave cancel and start. Each call counts the
     * full timeout again from now.
     */
    @Synchronized fun restart() {
        cancel()
        start()
    }

    override fun onTick(millisUntilFinished: Long) {
        // nothing to do
    }

    override fun onFinish() {
        au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.MASTERCARD_SESSION_LOCKED, true)
    }
}

/*
 * Requests an OTP over the network and, where the Play Services SMS Retriever can be used, listens
 * for the incoming SMS and passes its PIN back. requestOtp starts the retriever, registers one
 * shared receiver in place of any earlier one, and then sends the request. If the retriever is
 * unavailable or fails to start, it just sends the request. startTimeout separately reports a
 * timeout after the configured delay unless the caller's condition already holds. Both a timeout
 * and a failed request unregister the receiver.
 */
package app.session2

import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.CountDownTimer
import app.logging.Logger
import app.session.AppSession
import au.com.velnelor.express.common.retrofit.Factory
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.concurrent.TimeoutException
import kotlin.jvm.JvmStatic
import retrofit2.Call
import sms.SmsRetrieverReceiver

object SmsOtpHelper {

    private var smsRetriever: SmsRetrieverReceiver? = null

    private fun isPlayServicesAvailable(): Boolean =
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(AppSession.getContext()) == ConnectionResult.SUCCESS

    private fun isSmsRetrieverAvailable(): Boolean =
        isPlayServicesAvailable() && try {
            AppSession.getContext().packageManager.getPackageInfo(
                "com.google.android.gms",
                0
            ).versionName.orEmpty().let { isNewerThan(it, "10.2") }
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * Compares numerically segment by segment, with missing segments counted as 0 and non-digit
     * suffixes dropped. "10.2.1" against "10.2" is true at the third segment (1 > 0). "10.2"
     * against "10.2" is false because equal is not newer. "9.8" against "10.2" is false because 9
     * < 10.
     */
    private fun isNewerThan(version: String, minimum: String): Boolean {
        val a = version.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val b = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    @JvmStatic
    fun <T> requestOtp(
        otpCall: Call<T>,
        onPin: (String) -> Unit,
        onResponse: (T) -> Unit,
        onTimeout: (TimeoutException) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        if (isSmsRetrieverAvailable()) {
            val task = SmsRetriever.getClient(AppSession.getContext()).startSmsRetriever()
            // A task that already carries an exception skips the listeners and falls through to
            // the plain request at the end.
            if (task.exception == null) {
                task.addOnSuccessListener {
                    // Any receiver left from an earlier request is unregistered, so only one stays
                    // registered.
                    smsRetriever?.unregister()
                    smsRetriever = SmsRetrieverReceiver(object :
                            SmsRetrieverReceiver.ReceivedListener {
                            override fun onPinReceived(pin: String) {
                                onPin(pin)
                            }

                            override fun onTimeout() {
                                onTimeout(TimeoutException())
                            }
                        }
                    )
                    smsRetriever?.register(IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"))
                    // The OTP request is sent only after the receiver is registered, so the reply
                    // SMS cannot arrive before anything is listening for it.
                    requestSms(otpCall, onResponse, onError)
                }.addOnFailureListener {
                    Logger.logError("Unable to start sms retriever: ", it)
                    requestSms(otpCall, onResponse, onError)
                }
                // Each listener sends the request itself, so returning here keeps it from being
                // sent a second time.
                return
            }
        } else {
            Logger.logWarning("sms retriever is not available.")
        }

        requestSms(otpCall, onResponse, onError)
    }

    @JvmStatic
    fun startTimeout(condition: () -> Boolean, onError: (TimeoutException) -> Unit) {
        AppSession.getConfigProvider().otpTimeoutMillis().let {
            // The tick interval equals the whole duration, so only onFinish does any work.
            object : CountDownTimer(it, it) {
                override fun onFinish() {
                    // When the condition already holds at the deadline, nothing happens and the
                    // receiver stays as it is.
                    if (!condition()) {
                        stopSmsReceiver()
                        onError(TimeoutException())
                    }
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.start()
        }
    }

    private fun <T> requestSms(
        otpCall: Call<T>,
        onResponse: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Factory.enqueue(
            otpCall,
            { response ->
                onResponse(response)
            },
            {
                Logger.logError("Unable to request sms.", it)
                // A failed request stops SMS listening. A successful one leaves the receiver
                // registered until a PIN arrives, a timeout fires or stopSmsReceiver is called.
                smsRetriever?.unregister()
                onError(it)
            })
    }

    @JvmStatic
    fun stopSmsReceiver() {
        // The field still holds the receiver afterwards, so a later requestOtp calls unregister on
        // it again before replacing it.
        smsRetriever?.unregister()
    }
}

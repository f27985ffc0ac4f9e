/*
 * Receives SMS Retriever broadcasts, pulls a four-to-six digit PIN out of the message and reports
 * it, or a timeout, to the listener. register and unregister use a flag to avoid registering or
 * unregistering twice. Registration uses the application context from AppSession and requires the
 * SMS Retriever send permission. Each retrieved-SMS broadcast unregisters the receiver after
 * handling, so register must be called again before the next message.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.session.AppSession
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher

class SmsRetrieverReceiver(private var receivedListener: ReceivedListener) : BroadcastReceiver() {
    interface ReceivedListener {
        fun onTimeout() {}
        fun onPinReceived(pin: String)
    }

    private val TAG: String = SmsRetrieverReceiver::class.java.simpleName
    private var isRegistered: Boolean = false

    /**
     * Returns only the first match. For example, "Your code is 482913, valid 10 min" gives
     * "482913". A seven-digit run has no word boundary after six digits, so it does not match at
     * all.
     */
    fun extractPin(smsBody: String): String? {
        val matcher: Matcher = SmsPatterns.pinPattern.matcher(smsBody)
        return if (matcher.find())
            matcher.group().trim()
        else
            null
    }

    fun register(intentFilter: IntentFilter) {
        if (!isRegistered) {
            isRegistered = true
            val context: Context = AppSession.getContext()
            // Passing SEND_PERMISSION limits delivery to broadcasters that hold that permission.
            context.registerReceiver(this, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    fun unregister() {
        if (isRegistered) {
            isRegistered = false
            AppSession.getContext().unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras: Bundle? = intent?.extras
            val status: Status = extras?.get(SmsRetriever.EXTRA_STATUS)
                    as Status
            // Status codes other than success and timeout are ignored, but they still lead to
            // unregistering below.
            when (status.getStatusCode()) {
                CommonStatusCodes.SUCCESS -> {
                    val message: String =
                        extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String

                    val code: String? = extractPin(message)
                    if (code != null) {
                        // A message without a PIN calls neither listener method.
                        receivedListener.onPinReceived(code)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    receivedListener.onTimeout()
                }
            }
            unregister()
        }
    }
}

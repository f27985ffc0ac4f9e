/*
 * Downloads an eSIM subscription through the platform EuiccManager and reports one outcome to the
 * result callback. startDownload builds a DownloadableSubscription from the activation code and
 * gives the platform a pending intent that broadcasts the outcome back to this app. The receiver
 * is registered only when ON_CREATE reaches this observer, so the object must be observing the
 * owner's lifecycle before any result can arrive. Resolvable errors open the platform's resolution
 * activity, whose answer comes back through a second action, and failures are classified from
 * detailed extras. deliverResult with isFinished lets success, failure or the two-minute timeout
 * report at most once, and ON_DESTROY unregisters the receiver and drops the held references.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.logging.Logger
import app.session.AppSession
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil

class EsimDownloadManager(private var lifecycleOwner: LifecycleOwner?,
        private var result: ((ResultCode) -> Unit)?): LifecycleObserver {

    /**
     * Only UNSUPPORTED's code is read by this class: it is compared with the SM-DX reason code
     * extra of a failed result.
     */
    enum class ResultCode(val code: String) {
        SUCCESS("0"), FAIL("2"), UNSUPPORTED("3.1") }

    /**
     * Set on the first delivery and never cleared, so an instance reports a single result over its
     * lifetime.
     */
    private var isFinished = false

    /**
     * Needed by startResolutionActivity. It is set in startDownload and cleared in unregister.
     */
    private var activity: Activity? = null

    @TargetApi(28)
    private fun reportDetailedFailure(resultIntent: Intent) {
        // Missing int extras read as 0. Missing string extras are null and show as "null" in the
        // log line below.
        val detailedCode = resultIntent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0)
        val smdxSubjectCode = resultIntent.getStringExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_SMDX_SUBJECT_CODE")
        val smdxReasonCode = resultIntent.getStringExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_SMDX_REASON_CODE")
        val operationCode = resultIntent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_OPERATION_CODE", 0)
        Logger.logInfo("detailcode $detailedCode smdxSubjectCode $smdxSubjectCode smdxReasonCode $smdxReasonCode operationCode $operationCode")
        val errorMessage = AppUtils.getStringRes(
                R.string.esim_download_subscription_operation_failed_error_message_format,
                detailedCode, smdxSubjectCode, smdxReasonCode, operationCode)
        EsimUtil.trackEventWithLabel(R.string.esim_category_activation_esim_android,
                R.string.esim_action_qr_scanned, errorMessage)

        // A reason code of "3.1" matches UNSUPPORTED.code and reports UNSUPPORTED. Null or any
        // other value reports FAIL.
        val result = if (smdxReasonCode == ResultCode.UNSUPPORTED.code) {
            ResultCode.UNSUPPORTED
        } else {
            ResultCode.FAIL
        }
        deliverResult(result)
    }

    /**
     * The first caller wins, so a timeout that fires after a success does nothing. After
     * unregister the callback is null, so the call only marks the result as finished.
     */
    private fun deliverResult(code: ResultCode) {
        if (!isFinished) {
            isFinished = true
            result?.invoke(code)
        }
    }

    @TargetApi(28)
    private val resultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                "download_subscription" -> {
                    // This is the receiver's own result code, which the platform sets when it
                    // sends the pending intent.
                    val resultCode = resultCode
                    // A code outside these three branches delivers nothing, so the two-minute
                    // timeout later reports FAIL.
                    when (resultCode) {
                        EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                            deliverResult(ResultCode.SUCCESS)
                            Logger.logInfo("ok resultcode $resultCode")
                        }
                        EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                            Logger.logInfo("resolvable resultcode $resultCode")
                            val errorMessage = AppUtils.getStringRes(
                                    R.string.esim_download_subscription_resolvable_error_message_format,
                                    resultCode)
                            EsimUtil.trackEventWithLabel(R.string.esim_category_activation_esim_android,
                                    R.string.esim_action_qr_scanned, errorMessage)
                            // The received intent is passed on because startResolutionActivity
                            // needs the platform's callback intent, which carries the resolution
                            // details.
                            startResolution(intent)
                        }
                        EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> {
                            Logger.logInfo("error resultcode $resultCode")
                            val errorMessage = AppUtils.getStringRes(
                                    R.string.esim_download_subscription_error_message_format,
                                    resultCode)
                            EsimUtil.trackEventWithLabel(R.string.esim_category_activation_esim_android,
                                    R.string.esim_action_qr_scanned, errorMessage)
                            reportDetailedFailure(intent)
                        }
                    }
                }
                "resolve_error" -> {
                    // This arrives after the resolution activity finishes. Another resolvable
                    // error starts resolution again, and any other code, including a plain error,
                    // is treated as a detailed failure.
                    val resultCode = resultCode
                    when (resultCode) {
                        EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                            deliverResult(ResultCode.SUCCESS)
                        }
                        EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                            val errorMessage = AppUtils.getStringRes(
                                    R.string.esim_start_resolution_activity_resolution_failed_error_message_format,
                                    resultCode)
                            EsimUtil.trackEventWithLabel(R.string.esim_category_activation_esim_android,
                                    R.string.esim_action_qr_scanned, errorMessage)
                            startResolution(intent)
                        }
                        else -> {
                            val errorMessage = AppUtils.getStringRes(
                                    R.string.esim_start_resolution_activity_not_found_error_message_format,
                                    resultCode)
                            EsimUtil.trackEventWithLabel(R.string.esim_category_activation_esim_android,
                                    R.string.esim_action_qr_scanned, errorMessage)
                            reportDetailedFailure(intent)
                            return
                        }
                    }
                }
            }
        }
    }

    @TargetApi(28)
    private fun startResolution(resultIntent: Intent) {
        // The explicit package sends the broadcast to this app's non-exported receiver.
        // FLAG_MUTABLE lets the platform add its result extras. With request code 0 and
        // FLAG_UPDATE_CURRENT, an existing pending intent for this action is reused.
        val pi = PendingIntent.getBroadcast(AppUtils.getContext(), 0,
                Intent("resolve_error").setPackage(AppUtils.getContext().packageName),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        try {
            // Any exception from launching the resolution ends the download as FAIL.
            EsimUtil.euiccManager.startResolutionActivity(activity, 0, resultIntent, pi)
        } catch (e: Exception) {
            Logger.logError("Unable to resolve ", e)
            EsimUtil.trackEvent(R.string.esim_category_activation_esim_android,
                    R.string.esim_action_qr_scanned, R.string.esim_download_subscription_unable_resolve_error)
            deliverResult(ResultCode.FAIL)
        }
    }

    @TargetApi(28)
    @SuppressLint("MissingPermission")
    fun startDownload(code: String, activity: Activity) {
        // If the owner was cleared by unregister, or has not reached CREATED, nothing starts: no
        // download and no timeout.
        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
            this.activity = activity
            val esim = DownloadableSubscription.forActivationCode(code)
            val pi = PendingIntent.getBroadcast(AppUtils.getContext(), 0,
                    Intent("download_subscription").setPackage(AppUtils.getContext().packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            // Passing false as switchAfterDownload downloads the profile without switching to it.
            EsimUtil.euiccManager.downloadSubscription(esim, false, pi)

            // Report a failure if no download result has arrived after two minutes.
            AppSession.getMainHandler().postDelayed({
                // If a result was already delivered, this call is ignored. Either way isFinished
                // is true by the time it is logged.
                deliverResult(ResultCode.FAIL)
                Logger.logInfo("Operation timeout, isFinished $isFinished")
            }, 120000L)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @TargetApi(28)
    @SuppressLint("MissingPermission")
    fun register() {
        // Both actions share one receiver. Not exported means other apps cannot send to it. The
        // pending intents are created by this app, so the platform's broadcasts still arrive.
        ContextCompat.registerReceiver(AppUtils.getContext(), resultReceiver,
                IntentFilter("download_subscription").apply {
                    addAction("resolve_error")
                }, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @TargetApi(28)
    @SuppressLint("MissingPermission")
    fun unregister() {
        Logger.logInfo("unregister")
        AppUtils.getContext().unregisterReceiver(resultReceiver)
        // Clearing these means that no later broadcast or timeout can reach the callback or the
        // activity.
        activity = null
        result = null
        this.lifecycleOwner = null
    }
}

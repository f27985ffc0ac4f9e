package com.sylatix.dis.mids.base.frauddetect

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.verification.audit.ServiceAuditData
import callbacks.ResultCallback
import com.sylatix.dis.mids.base.common.enumeration.AuditOperation
import com.sylatix.dis.mids.base.common.enumeration.MIDSTransactionType
import com.sylatix.dis.mids.base.common.enumeration.ManagerType
import com.sylatix.dis.mids.base.common.manager.MIDSBaseManager
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError
import com.sylatix.dis.mids.frauddetection.FraudDetectManager
import lifecycle.ActivityLifecycleObserver

/**
 * Manager class used to handle fraud detection operations.
 *
 * @property activity the [AppCompatActivity] associated with this manager.
 * @property tag tag used for logging purposes.
 * @property flowPlacementString the placement where fraud detection should be initiated [ENROLLMENT, REAUTHENTICATION].
 */
class MIDSFraudDetectionManager(data: ServiceAuditData?) : MIDSBaseManager(data, ManagerType.FRAUD_DETECTION) {

    companion object

    //region Fields
    private val detector = FraudDetectManager()
    private var activity: AppCompatActivity? = null
    private val tag = "MIDSFraudDetectionManager"
    private lateinit var flowPlacementString: String
    //endregion

    //region Lifecycle

    private val lifecycleObserver = object : ActivityLifecycleObserver {
        // Detection is registered on resume and unregistered on pause, so it runs only while the
        // activity is in the foreground. On destroy the observer removes itself.
        override fun onLifecycleEvent(event: Lifecycle.Event) {
            try {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> startDetection()
                    Lifecycle.Event.ON_PAUSE -> stopDetection()
                    Lifecycle.Event.ON_DESTROY -> activity?.lifecycle?.removeObserver(this)
                    else -> {
                        // Other events are ignored; the message is built but not logged
                        val logTag = tag
                        val message = "Ignored lifecycle event - " + event.name
                    }
                }
            } catch (e: Exception) {
                // Failures are caught so a lifecycle callback never throws. Only the stack trace
                // is printed, and the message is built but not logged.
                e.printStackTrace()
                val logTag = tag
                val message = "Failed to handle lifecycle event - " + event.name
            }
        }

    }

    /**
     * Registers the associated activity with the detector, if there is one.
     */
    private fun startDetection() {
        // Registration happens only while an activity is held. With none, a resume event does
        // nothing.
        activity?.let {
            detector.register(it)
        }
    }

    /**
     * Unregisters from the detector.
     */
    private fun stopDetection() {
        // Unregistering runs on every pause, even when no registration took place.
        detector.unregister()
    }

    //endregion

    //region Initialization
    /**
     * Initializes the fraud detection manager.
     *
     * @param activity the activity associated with this manager.
     * @param placementString the placement where fraud detection is initiated.
     * @param baseUrl the base URL passed to the detector.
     * @param clientKey the client key required to initialize the manager.
     * @param listener the callback used for error reporting.
     */
    fun initialize(activity: AppCompatActivity, placementString: String?, baseUrl: String, clientKey: String, listener: ResultCallback) {

        // Subscribe to the activity lifecycle so detection follows the resume and pause events. The
        // activity is kept after subscribing: the resume replayed to a new observer does not
        // register before the detector is initialized (its init callback registers first).
        activity.lifecycle.addObserver(lifecycleObserver)
        this.activity = activity

        initAudit(activity)

        // A null placement is stored as the empty string. The audit mappings treat that like any
        // unrecognised placement and record FRAUD_DETECTION.
        flowPlacementString = placementString ?: ""

        // Without a session id the detector is never initialized, nothing is audited, and the
        // listener only receives the INVALID_SESSION_ID code.
        getData()?.sessionId?.let {
            try {
                // The raw placementString is passed here, so the detector may get null where
                // flowPlacementString holds the empty string.
                detector.initialize(
                    activity,
                    placementString,
                    it,
                    baseUrl,
                    clientKey,
                    listener
                )

                // The placement picks the transaction type. "ENROLLMENT" and "REAUTHENTICATION"
                // map to their own types, and any other value, including "", maps to
                // FRAUD_DETECTION.
                logAuditOnIO(
                    transactionType = when (flowPlacementString) {
                        "ENROLLMENT" -> MIDSTransactionType.ENROLLMENT
                        "REAUTHENTICATION" -> MIDSTransactionType.REAUTHENTICATION
                        else -> MIDSTransactionType.FRAUD_DETECTION
                    },
                    operation = AuditOperation.FRAUD_DETECTION_INITIALIZED,
                    result = true,
                    1
                )

            } catch (e: Exception) {
                // The detector reports failure through the exception message. Three known codes
                // get fixed texts. Any other message, including a null one (which toString turns
                // into "null"), is appended after a tab.
                val errorMessage = when (e.message.toString()) {
                    "MISSING_ID" -> "Invalid or missing session id"
                    "ACK_TIMEOUT" -> "Request timeout failed"
                    "ACK_FAILED" -> "Ack error"
                    else -> {
                        "Unexpected error from NuDetect\t" + e.message
                    }
                }
                // The listener is told about the error before the failed initialization is
                // audited.
                listener.onError(errorMessage)
                logAuditOnIO(
                    transactionType = when (placementString) {
                        "ENROLLMENT" -> MIDSTransactionType.ENROLLMENT
                        "REAUTHENTICATION" -> MIDSTransactionType.REAUTHENTICATION
                        else -> MIDSTransactionType.FRAUD_DETECTION
                    },
                    operation = AuditOperation.FRAUD_DETECTION_NOT_INITIALIZED,
                    result = false,
                    1
                )
            }

        } ?: listener.onError(MIDSVerificationError.INVALID_SESSION_ID.code)
    }

    //endregion

    //region Fraud detection operations

    /**
     * Requests the fraud detection payload from the detector.
     *
     * @param listener the callback passed to the detector; errors are reported through [ResultCallback.onError]
     */
    fun retrievePayload(listener: ResultCallback) {
        try {
            // This call can throw with the same codes as initialization, and those exceptions are
            // translated the same way.
            detector.requestPayload(listener)
            logAuditOnIO(
                transactionType = when (flowPlacementString) {
                    "ENROLLMENT" -> MIDSTransactionType.ENROLLMENT
                    "REAUTHENTICATION" -> MIDSTransactionType.REAUTHENTICATION
                    else -> MIDSTransactionType.FRAUD_DETECTION
                },
                operation = AuditOperation.FRAUD_DETECT_PAYLOAD_RETRIEVED,
                result = true,
                1
            )

        } catch (e: Exception) {

            val errorMessage = when (e.message.toString()) {
                "MISSING_ID" -> "Invalid or missing session id"
                "ACK_TIMEOUT" -> "Request timeout failed"
                "ACK_FAILED" -> "Ack error"
                else -> {
                    "Unexpected error from NuDetect\t" + e.message
                }
            }
            listener.onError(errorMessage)

            logAuditOnIO(
                transactionType = when (flowPlacementString) {
                    "ENROLLMENT" -> MIDSTransactionType.ENROLLMENT
                    "REAUTHENTICATION" -> MIDSTransactionType.REAUTHENTICATION
                    else -> MIDSTransactionType.FRAUD_DETECTION
                },
                operation = when (flowPlacementString) {
                    "ENROLLMENT" -> AuditOperation.FRAUD_DETECT_PAYLOAD_NOT_RETRIEVED
                    "REAUTHENTICATION" -> AuditOperation.FRAUD_DETECT_PAYLOAD_NOT_RETRIEVED
                    else -> AuditOperation.FRAUD_DETECT_PAYLOAD_RETRIEVED
                },
                result = false,
                1
            )

        }
    }
    //endregion

}

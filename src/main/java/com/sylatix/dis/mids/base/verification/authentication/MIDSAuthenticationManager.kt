package com.sylatix.dis.mids.base.verification.authentication

import android.app.Activity
import androidx.lifecycle.Lifecycle
import app.verification.audit.ServiceAuditData
import app.verification.audit.VerificationResult
import app.verification.listener.ScanProgressCallback
import app.verification.listener.VerificationCallback
import app.verification.jalrator.JalratorCallbackHandler
import com.ixrerex.core.data.document.ScanSide
import com.ixrerex.nv.custom.JalratorCancelReason
import com.ixrerex.nv.custom.JalratorConfirmationType
import com.ixrerex.nv.custom.JalratorCountry
import com.ixrerex.nv.custom.JalratorCustomScanInterface
import com.ixrerex.nv.nfc.custom.JalratorCustomNfcInterface
import com.ixrerex.nv.nfc.custom.JalratorCustomNfcPresenter
import com.ixrerex.sdk.custom.SDKNotConfiguredException
import com.sylatix.dis.mids.base.common.enumeration.AuditOperation
import com.sylatix.dis.mids.base.common.enumeration.MIDSTransactionType
import com.sylatix.dis.mids.base.common.enumeration.ManagerType
import com.sylatix.dis.mids.base.verification.MIDSVerificationBaseManager
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDataCenter
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSScanSide
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError
import com.sylatix.dis.mids.base.verification.views.MIDSVerificationConfirmationView
import com.sylatix.dis.mids.base.verification.views.MIDSVerificationScanView
import com.sylatix.dis.mids.verification.data.exception.VerificationException
import jalrator.JalratorScanController
import taldabex.JalratorManager

open class MIDSAuthenticationManager : MIDSVerificationBaseManager {
    /**
     * This defaults to the runtime class name, so a subclass reports its own name. Only this class
     * can reassign it.
     */
    var managerName: String = javaClass.simpleName
        private set
    /**
     * Lazy construction defers building the manager until first use, after delegate (declared
     * below) has been assigned. Property initializers run in declaration order, so an eager
     * initializer here would pass a null delegate.
     */
    val sdkManager: JalratorManager by lazy {
        JalratorManager(delegate)
    }

    private val delegate: JalratorCallbackHandler = JalratorCallbackHandler(this)

    /**
     * Both constructors assign this, so it is always set once construction completes.
     */
    lateinit var listener: VerificationCallback
    internal var documentType: MIDSDocumentType? = null


    // Uses Authentication as manager category
    constructor(listener: VerificationCallback, data: ServiceAuditData) : super(
        data,
        ManagerType.AUTHENTICATION
    ) {
        this.listener = listener
    }

    // Uses the given manager category
    constructor(listener: VerificationCallback, data: ServiceAuditData?, managerType: ManagerType) : super(
        data,
        managerType
    ) {
        this.listener = listener
    }

    /**
     * AUTHENTICATION maps to REAUTHENTICATION, and every other manager type maps to ENROLLMENT.
     */
    internal fun transactionType(): MIDSTransactionType = when (getManagerType()) {
        ManagerType.AUTHENTICATION -> MIDSTransactionType.REAUTHENTICATION
        else -> MIDSTransactionType.ENROLLMENT
    }

    @Throws(SDKNotConfiguredException::class)
    private fun pauseSdk() = sdkManager.pause()

    @Throws(SDKNotConfiguredException::class)
    private fun resumeSdk() = sdkManager.resume()

    /**
     * Initializes the document scanner
     *
     * @param activity An instance of activity hosting the SDK
     * @param authorizationToken Generated token for authorizing use of the document scanner
     * @param dataCenter A [MIDSDataCenter] value, indicating which data residency is to be used.
     *
     * @return A [VerificationResult] instance that indicates if initialization was successful or not. If an error occured,
     * the returned object will have the error property set to the exact cause.
     */
    fun initialize(activity: Activity, authorizationToken: String, dataCenter: MIDSDataCenter): VerificationResult<Boolean> {
        "Initializing ${transactionType().name.capitalize()} manager"
        // This runs outside the try, so audit setup happens even if SDK initialization fails, and
        // its own exceptions propagate to the caller.
        initAudit(activity) // initialize audit utils

        // Only VerificationException is converted into an error result. Any other exception
        // propagates, and a result never carries both a value and an error.
        return try {
            VerificationResult(sdkManager.initialize(activity, authorizationToken, dataCenter.toIxrerexDataCenter()), null)
        } catch (e: VerificationException) {
            "Failed to initialize ${transactionType().name.capitalize()} manager - ${e.error.name}"
            VerificationResult(null, toMIDSVerificationError(e.error))
        }
    }

    /**
     * Callback invoked when the list of countries to be shown is fetched from server. This can be overridden to
     * customize application's behaviour when the list becomes available.
     *
     * @param countryList MAP of country code and country instances that describes a country
     */
    open fun onCountriesReceived(countryList: Map<String, JalratorCountry>?) {
        "onCountriesReceived - ${countryList?.size}"
    }

    /**
     * Terminates the SDK.
     *
     * @return A [VerificationResult] instance that indicates if termination was successful
     */
    fun terminate(): VerificationResult<Boolean> {
        "Terminating ${transactionType().name.capitalize()} manager"

        // Only VerificationException is turned into an error result, and anything else thrown by
        // destroy propagates.
        return try {
            VerificationResult(sdkManager.destroy(), null)
        } catch (e: VerificationException) {
            "Failed to terminate ${transactionType().name.capitalize()} manager - ${e.error.name}"
            VerificationResult(null, toMIDSVerificationError(e.error))
        }
    }

    /**
     * Handles lifecycle events of the host by resuming, pausing or terminating the SDK. This can be overridden to
     * customize application's behaviour on specific lifecycle interval.
     * @param event Lifecycle event that triggered this callback.
     *
     * @see Lifecycle.Event
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        // Any exception is caught here, including SDKNotConfiguredException from pause or resume
        // before initialize(), so lifecycle dispatch never throws into the host. A failed
        // terminate() does not reach this catch, because it returns an error result instead.
        try {
            when (event) {
                Lifecycle.Event.ON_RESUME -> resumeSdk()
                Lifecycle.Event.ON_PAUSE -> pauseSdk()
                // The VerificationResult from terminate() is discarded, so a failed destroy on
                // ON_DESTROY goes unreported to the caller.
                Lifecycle.Event.ON_DESTROY -> terminate()
                else -> "Ignored lifecycle event - ${event.name}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "Failed to handle lifecycle event - ${event.name}"
        }
    }

    /**
     * Ends the current scan.
     *
     * @return A [VerificationResult] instance that indicates if the scan was ended
     */
    fun endScan(): VerificationResult<Boolean> {
        // Only VerificationException is turned into an error result, and anything else thrown by
        // finishScanning propagates.
        return try {
            VerificationResult(sdkManager.finishScanning(), null)
        } catch (e: VerificationException) {
            "Failed to end scan on enrollment manager - ${e.error.name}"
            VerificationResult(null, toMIDSVerificationError(e.error))
        }
    }

    /**
     * Creates and retrieves an instance of verification presenter that is ready to use.
     *
     * @param scanSide A [MIDSScanSide] value, indicating which part of document is to be scanned
     * @param scanView An instance of [MIDSVerificationScanView] where livescan feed is to be maintained
     * @param confirmationView An instance of [MIDSVerificationConfirmationView] where post-scan confirmation will be maintained
     * @param callback A [ScanProgressCallback] instance that will be used to exchange scan results/progress
     *
     * @return A [VerificationResult] instance that indicates if scan presenter was created. If an error occured,
     * the returned object will have the error property set to the exact cause.
     *
     * @see ScanProgressCallback
     * @see JalratorScanController
     * @see MIDSVerificationConfirmationView
     * @see MIDSVerificationScanView
     *
     */
    fun getScanPresenter(
        scanSide: MIDSScanSide,
        scanView: MIDSVerificationScanView?,
        confirmationView: MIDSVerificationConfirmationView?,
        callback: ScanProgressCallback?
    ): VerificationResult<JalratorScanController> {
        "Fetching scan presenter on ${transactionType().name.capitalize()} manager"
        // The biometric consent audit is logged before the presenter is created, so it is recorded
        // for every FACE request, even when initScanPresenter then fails.
        if (scanSide == MIDSScanSide.FACE) {
            logAuditOnIO(
                MIDSTransactionType.CONSENT,
                AuditOperation.BIOMETRIC_CONSENT,
                true,
                0
            )
        }

        // Each SDK event is forwarded to the optional callback. When callback is null, every event
        // is silently dropped.
        val scanInterface = object : JalratorCustomScanInterface {
            override fun getJalratorCustomNfcInterface(): JalratorCustomNfcInterface? {
                // NFC extraction is not supported, so no NFC interface is provided.
                managerName
                return null
            }

            override fun onJalratorCameraAvailable() {
                managerName
                callback?.onCaptureStopped()
            }

            override fun onJalratorDisplayBlurHint() {
                managerName
                callback?.onUnrecoverableError(MIDSVerificationError.PRESENTER_ERROR_SHOW_BLUR_HINT)
            }

            override fun onJalratorExtractionStarted() {
                managerName
                callback?.onRetakeRequested()
            }

            override fun onJalratorFaceInLandscape() {
                managerName
                callback?.onUnrecoverableError(MIDSVerificationError.PRESENTER_ERROR_CHANGE_ORIENTATION_LANDSCAPE)
            }

            override fun onJalratorNoUSAddressFound() {
                managerName
                callback?.onUnrecoverableError(MIDSVerificationError.PRESENTER_ERROR_NO_USA_ADDRESS)
            }

            override fun onJalratorPrepareScanning() {
                managerName
                callback?.onVerificationComplete()
            }

            override fun onJalratorPresentConfirmationView(confirmationType: JalratorConfirmationType?) {
                managerName
                "onJalratorPresentConfirmationView - ${confirmationType?.name}"
                callback?.onCaptureStarted()
            }

            override fun onJalratorScanForPartCanceled(
                side: ScanSide?,
                jalratorCancelReason: JalratorCancelReason?
            ) {
                managerName
                "onJalratorScanForPartCanceled - ${side?.name} - ${jalratorCancelReason?.name}"
                // A null or unlisted cancel reason falls back to UNKNOWN_ERROR, and every cancel
                // is reported as recoverable.
                val error = when (jalratorCancelReason) {
                    JalratorCancelReason.USER_BACK -> MIDSVerificationError.PRESENTER_ERROR_USER_BACK_ERROR
                    JalratorCancelReason.USER_CANCEL -> MIDSVerificationError.PRESENTER_ERROR_USER_CANCEL_ERROR
                    JalratorCancelReason.ERROR_GENERIC -> MIDSVerificationError.PRESENTER_ERROR_GENERIC_ERROR
                    else -> MIDSVerificationError.UNKNOWN_ERROR
                }
                callback?.onRecoverableError(error)
            }

            override fun onJalratorScanForPartFinished(scanSide: ScanSide, allPartsScanned: Boolean) {
                managerName
                "onJalratorScanForPartFinished - ${scanSide.name} - $allPartsScanned"
                // This maps by ordinal, so MIDSScanSide must declare its constants in the same
                // order as ScanSide. For example, ScanSide ordinal 2 becomes
                // MIDSScanSide.values()[2]. An ordinal past the end of MIDSScanSide throws
                // ArrayIndexOutOfBoundsException inside the SDK callback.
                callback?.onScanSideCaptured(
                    MIDSScanSide.values()[scanSide.ordinal],
                    allPartsScanned
                )
            }

            override fun onJalratorShowLegalAdvice(legalAdvice: String?) {
                managerName
                "onJalratorShowLegalAdvice - $legalAdvice"
                callback?.onUnrecoverableError(MIDSVerificationError.PRESENTER_ERROR_SHOW_LEGAL_ADVICE)
            }

            override fun onJalratorStartNfcExtraction(jalratorCustomNfcPresenter: JalratorCustomNfcPresenter?) {
                // NFC extraction is not supported.
                managerName
            }
        }

        // Null scan or confirmation views are passed through to the SDK as null.
        return try {
            VerificationResult(
                JalratorScanController(
                    sdkManager.initScanPresenter(
                        scanSide.toScanSide(),
                        scanView?.getScanView(),
                        confirmationView?.getConfirmationView(),
                        scanInterface
                    )
                ), null
            )
        } catch (e: VerificationException) {
            "Failed to fetch scan presenter on ${transactionType().name.capitalize()} manager - ${e.error.name}"
            VerificationResult(null, toMIDSVerificationError(e.error))
        }
    }
}

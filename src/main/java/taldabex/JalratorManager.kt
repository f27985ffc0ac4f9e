/*
 * Drives a document-scanning SDK through its lifecycle: initialize creates the SDK and starts its
 * controller, configureDocument and initScanPresenter set up a scan, pause and resume follow the
 * host, and finishScanning and destroy end it. The sdk and controller fields hold the shared
 * state. The scan calls reject use before initialize has succeeded. SDK configuration failures are
 * mostly rethrown as verification errors.
 */
package taldabex

import android.app.Activity
import com.ixrerex.MobileSDK
import com.ixrerex.core.data.document.ScanSide
import com.ixrerex.core.enums.IxrerexDataCenter
import com.ixrerex.nv.JalratorSDK
import com.ixrerex.nv.custom.JalratorCountry
import com.ixrerex.nv.custom.JalratorCustomConfirmationView
import com.ixrerex.nv.custom.JalratorCustomSDKController
import com.ixrerex.nv.custom.JalratorCustomSDKInterface
import com.ixrerex.nv.custom.JalratorCustomScanInterface
import com.ixrerex.nv.custom.JalratorCustomScanPresenter
import com.ixrerex.nv.custom.JalratorCustomScanView
import com.ixrerex.nv.data.document.NVDocumentType
import com.ixrerex.nv.data.document.NVDocumentVariant
import com.ixrerex.sdk.custom.SDKNotConfiguredException
import com.sylatix.dis.mids.verification.data.enumeration.VerificationError
import com.sylatix.dis.mids.verification.data.exception.VerificationException

/**
 * Wraps one JalratorSDK and its controller. Failures surface as VerificationException carrying a
 * VerificationError.
 */
class JalratorManager(sdkInterface: JalratorCustomSDKInterface) {

    private var sdk: JalratorSDK? = null
    private var controller: JalratorCustomSDKController? = null
    /**
     * Handed to the SDK when initialize starts the controller.
     */
    private var sdkListener = sdkInterface
    private val tag: String = JalratorManager::class.java.simpleName

    private fun createSdk(
        activity: Activity,
        authorizationToken: String?,
        dataCenter: IxrerexDataCenter?
    ): JalratorSDK? {
        // Platform support is checked before root status, so an unsupported rooted device reports
        // PLATFORM_UNSUPPORTED.
        return if (!JalratorSDK.isSupportedPlatform(activity)) {
            throw VerificationException(VerificationError.INITIALIZATION_FAILED_PLATFORM_UNSUPPORTED)
        } else if (MobileSDK.isRooted(activity)) {
            throw VerificationException(VerificationError.INITIALIZATION_FAILED_ROOTED_DEVICE)
        } else {
            JalratorSDK.create(activity, authorizationToken, dataCenter)
        }
    }

    fun finishScanning(): Boolean {
        // Both fields must be set; a manager with only one of them set is treated as not
        // initialized.
        if (sdk == null || controller == null) {
            throw VerificationException(VerificationError.SDK_NOT_INITIALIZED)
        }

        return try {
            controller?.finish()
            true
        } catch (e: SDKNotConfiguredException) {
            "Failed to end presenter on enrollment manager ${e.message}"
            throw VerificationException(VerificationError.SDK_NOT_CONFIGURED)
        }
    }

    fun initScanPresenter(
        scanSide: ScanSide,
        scanView: JalratorCustomScanView?,
        confirmationView: JalratorCustomConfirmationView?,
        scanInterface: JalratorCustomScanInterface?
    ): JalratorCustomScanPresenter {

        if (sdk == null || controller == null) {
            throw VerificationException(VerificationError.SDK_NOT_INITIALIZED)
        }

        try {
            // A null presenter from the controller is reported as FAILED_TO_CREATE_PRESENTER.
            return controller?.initScanForPart(scanSide, scanView, confirmationView, scanInterface)
                ?: throw VerificationException(
                    VerificationError.FAILED_TO_CREATE_PRESENTER
                )
        } catch (e: SDKNotConfiguredException) {
            "Failed to create presenter on enrollment manager - ${e.message}"
            throw VerificationException(VerificationError.SDK_NOT_CONFIGURED)
        }
    }

    fun initialize(
        activity: Activity,
        authorizationToken: String,
        dataCenter: IxrerexDataCenter
    ): Boolean {
        // Permissions are checked before the already-initialized check, so a second call made
        // without permissions fails with MISSING_PERMISSIONS.
        if (!MobileSDK.hasAllRequiredPermissions(activity)) {
            throw VerificationException(VerificationError.INITIALIZATION_FAILED_MISSING_PERMISSIONS)
        } else if (sdk != null) {
            throw VerificationException(VerificationError.INITIALIZATION_ALREADY_COMPLETED)
        }
        // createSdk throws on unsupported or rooted devices, which leaves the manager
        // uninitialized.
        sdk = createSdk(activity, authorizationToken, dataCenter)
        controller = sdk?.start(sdkListener)
        // Consent is marked on the controller right after start, before any document
        // configuration.
        controller?.setUserConsented()

        // Reached only when create returned null; controller is then null too, so the manager
        // stays uninitialized and initialize can be called again.
        if (sdk == null) {
            throw VerificationException(VerificationError.INITIALIZATION_FAILED)
        }
        return true
    }

    fun destroy(): Boolean {
        return try {
            // The SDK is destroyed before its controller, and the fields are cleared only if both
            // calls succeed, so a failure leaves them set and isInitialized still true.
            sdk?.destroy()
            controller?.destroy()
            sdk = null
            controller = null
            true
        } catch (e: SDKNotConfiguredException) {
            "Failed to terminate enrollment manager - ${e.message}"
            throw VerificationException(VerificationError.SDK_NOT_CONFIGURED)
        }
    }

    /**
     * True from a successful initialize until destroy completes; controller is not checked.
     */
    fun isInitialized(): Boolean {
        return sdk != null
    }

    @Throws(SDKNotConfiguredException::class)
    fun pause() {
        // Does nothing when there is no controller, and SDKNotConfiguredException passes through
        // unwrapped, unlike in the other methods.
        controller?.pause()
    }


    @Throws(SDKNotConfiguredException::class)
    fun resume() {
        // Like pause, this does nothing without a controller and lets SDKNotConfiguredException
        // pass through.
        controller?.resume()
    }

    fun configureDocument(
        country: JalratorCountry,
        type: NVDocumentType,
        variant: NVDocumentVariant
    ): Boolean {
        // Only sdk is checked here; if controller is null, the configuration call is skipped and
        // true is still returned.
        if (sdk == null) {
            throw VerificationException(VerificationError.SDK_NOT_INITIALIZED)
        }
        // IllegalArgumentException from the controller maps to SDK_SCANNING_ERROR, and configuration
        // errors map to SDK_NOT_CONFIGURED.
        try {
            controller?.setDocumentConfiguration(country, type, variant)
            return true
        } catch (e: SDKNotConfiguredException) {
            "Failed to start scan on enrollment manager - ${e.message}"
            throw VerificationException(VerificationError.SDK_NOT_CONFIGURED)
        } catch (e: IllegalArgumentException) {
            "Failed to start scan on enrollment manager - ${e.message}"
            throw VerificationException(VerificationError.SDK_SCANNING_ERROR)
        }
    }
}

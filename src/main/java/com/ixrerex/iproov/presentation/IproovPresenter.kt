/*
 * Drives one iProov face capture for an MVP view: it registers an SDK listener on create, launches
 * the capture with the stored url and token, and turns SDK callbacks into view calls or
 * overridable hooks while logging analytics events. A state field gates the flow: startIproov
 * launches only from UPFRONT_HELP with a non-empty token and hands RETRY_HELP to retry, while the
 * listener ignores cancel, failure, processing and success callbacks unless the state is RUNNING
 * or PROGRESS. Subclasses supply consent, start, retry, cancel and completion handling. The state
 * survives recreation through the saved Bundle, and capture colours come from a theme style.
 */
package com.ixrerex.iproov.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import com.iproov.sdk.IProov
import com.iproov.sdk.cameray.Orientation
import com.iproov.sdk.core.exception.IProovException
import com.ixrerex.analytics.IxrerexAnalytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.analytics.Screen
import com.ixrerex.commons.log.Log
import com.ixrerex.core.data.document.ScanSide
import com.ixrerex.core.mvp.presenter.Presenter
import com.ixrerex.core.plugins.PluginRegistry
import com.ixrerex.core.util.DeviceUtil
import com.ixrerex.iproov.R
import com.ixrerex.iproov.view.interactors.IproovView
import com.ixrerex.sdk.consent.UserConsent
import com.ixrerex.sdk.exception.IxrerexError
import com.ixrerex.sdk.exception.IxrerexErrorCase
import com.ixrerex.sdk.provider.IproovProvider
import ixrerex.iproov.IproovError
import ixrerex.iproov.IproovFailure

abstract class IproovPresenter : Presenter<IproovView>() {

    companion object {
        private val TAG = IproovPresenter::class.java.simpleName
        /**
         * Passed to the SDK as the UI request code in buildIproovOptions.
         */
        val REQUEST_CODE = 4000
    }

    /**
     * Supplies the consent text and the attempt limit; when it is null, onCreate falls back to 3
     * attempts.
     */
    var iproovProvider: IproovProvider? = null
    /**
     * Set from the SDK result frame on both failure and success, before the matching hook runs.
     */
    var iproovFrame: Bitmap? = null
    /**
     * Starts at UPFRONT_HELP and is saved and restored under the "presenter_state" key.
     */
    var state = IproovState.UPFRONT_HELP
    var maxAttempts: Int = 0
    var iproovRetryCount = 0
    /**
     * Must be non-empty for startIproov to launch; it is passed with url to IProov.launch.
     */
    var token = ""
    var url = ""
    /**
     * Chooses "GPA" or "LA" as the additionalData of the page view logged in onCreate.
     */
    var isGpa = false

    abstract fun consentClicked()
    abstract fun start()
    abstract fun retry()
    abstract fun cancel(error: IxrerexError)
    /**
     * Error case reported by startIproov when the token is still empty.
     */
    abstract val ocrLoadingFailed: IxrerexErrorCase?
    override fun onStart() {}
    override fun onStop() {}

    abstract fun allPartsFinished(): Boolean

    /**
     * Default no-ops that receive a message string resource id from IproovError or IproovFailure,
     * or 0 when launchIproov catches an exception.
     */
    open fun onIproovError(stringId: Int) {}
    open fun onIproovFailure(stringId: Int) {}
    open fun onIproovSuccess(token: String) {
        Log.i(TAG, "onIproovSuccess")
        view?.onSuccess()
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. The RUNNING/PROGRESS guard drops late
     * callbacks, for example a failure arriving after a cancel has already moved the state to
     * RETRY_HELP.
     */
    private val iproovListener = object : IProov.Listener {
        override fun onCancelled() {
            // A cancel counts only while a capture is running; it logs the token and then moves to
            // RETRY_HELP through onIproovCancelled.
            if (state == IproovState.RUNNING || state == IproovState.PROGRESS) {
            val meta = MetaInfo()
            meta.put("additionalData", token)
            IxrerexAnalytics.add(MobileEvents.customAlert(IxrerexAnalytics.getSessionId(), "iproovCancelled", meta))
            onIproovCancelled()
            } else {
                Log.i(TAG, "onCancelled was triggered in state $state")
            }
        }

        override fun onConnected() {
            // Entering RUNNING opens the guard that the other callbacks check.
            state = IproovState.RUNNING
            onIproovConnected()
        }

        override fun onConnecting() {
            state = IproovState.INITIALIZING
            onIproovConnecting()
        }

        // Unlike the other result callbacks this has no state guard, so errors are logged and
        // passed on in any state, with the error code prefixed by "F0" as additionalData.
        override fun onError(iProovError: IProovException) {
            val meta = MetaInfo()
            val error = IproovError.from(iProovError)
            Log.i(TAG, "onIproovError: ${iProovError.localizedMessage}")
            meta.put("additionalData", "F0" + error.code)
            IxrerexAnalytics.add(MobileEvents.customAlert(IxrerexAnalytics.getSessionId(), "iproovError", meta))
            onIproovError(error.messageId)
        }

        override fun onFailure(result: IProov.FailureResult) {
            if (state == IproovState.RUNNING || state == IproovState.PROGRESS) {
                val meta = MetaInfo()
                val error = IproovFailure.from(result.reason)
                Log.i(TAG, "onIproovFailure: ${error.reason}")
                meta.put("additionalData", "F0" + error.code)
                IxrerexAnalytics.add(MobileEvents.customAlert(IxrerexAnalytics.getSessionId(), "iproovFailure", meta))
                iproovFrame = result.frame
                onIproovFailure(error.messageId)
            } else {
                Log.i(TAG, "failure callback was triggered in state $state")
            }
        }

        override fun onProcessing(clientProgress: Double, message: String) {
            if (state == IproovState.RUNNING || state == IproovState.PROGRESS) {
                // The first processing callback moves RUNNING to PROGRESS; the fraction is scaled
                // to a truncated percent, e.g. 0.456 becomes 45.
                state = IproovState.PROGRESS
                onProgress((clientProgress * 100).toInt(), message)
            } else {
                Log.i(TAG, "processing callback was triggered in state $state")
            }
        }

        override fun onSuccess(result: IProov.SuccessResult) {
            if (state == IproovState.RUNNING || state == IproovState.PROGRESS) {
                val meta = MetaInfo()
                meta.put("additionalData", result.token)
                IxrerexAnalytics.add(MobileEvents.customAlert(IxrerexAnalytics.getSessionId(), "iproovSuccess", meta))
                iproovFrame = result.frame
                onIproovSuccess(token)
            } else {
                Log.i(TAG, "success callback was triggered in state $state")
            }
        }
    }

    /**
     * Consent text is shown only when a view exists and getSpannedText returns non-null text.
     */
    override fun onCreate() {
        if (view != null) { // Consent annotation hookup. Or prepare the Spanned of the consent annotation
            val spannedAnnotation = UserConsent.getSpannedText(view?.context, iproovProvider)
            if (spannedAnnotation != null) {
                view?.showUserConsent(spannedAnnotation)
            }
        }
        // The provider's attempt limit, or 3 when there is no provider or it returns null.
        maxAttempts = iproovProvider?.getIproovMaxAttempts() ?: 3
        val meta = MetaInfo()
        meta.put("side", ScanSide.FACE.toString())
        meta.put("type", PluginRegistry.PluginMode.FACE_IPROOV.toString())
        meta.put("additionalData", if (isGpa) "GPA" else "LA")
        IxrerexAnalytics.add(MobileEvents.pageView(IxrerexAnalytics.getSessionId(), Screen.SCAN, meta))
        // Registered last, after the page view is logged, so callbacks can only arrive once setup
        // is done.
        IProov.registerListener(iproovListener, false)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate so the SDK stops calling this presenter.
        IProov.unregisterListener(iproovListener)
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstaceState: Bundle) {
        super.onRestoreInstanceState(savedInstaceState)
        // Expects the bundle to hold a state saved by onSaveInstanceState; without that key the
        // non-null cast throws.
        state = savedInstaceState.getSerializable("presenter_state") as IproovState
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("presenter_state", state)
    }

    /**
     * Moving to RETRY_HELP makes the next startIproov call go to retry() instead of launching.
     */
    fun onIproovCancelled() {
        Log.i(TAG, "onIproovCancelled: ")
        state = IproovState.RETRY_HELP
        view?.onUserCancelled()
    }

    fun onIproovConnected() {
        Log.i(TAG, "onIproovConnected")
        view?.onConnected()
    }

    fun onIproovConnecting() {
        Log.i(TAG, "onIproovConnecting")
        view?.onConnecting()
    }

    fun onProgress(progress: Int, message: String) {
        Log.i(TAG, "onProgress: $progress ; $message")
        view?.onProgress(progress, message)
    }

    fun startIproov() {
        // Phones in landscape get displayRotated and nothing launches; tablets go ahead in any
        // orientation, and so does a view without a rotation manager.
        if (view?.rotationManager?.isScreenLandscape == true && view?.rotationManager?.isTablet == false) {
            view?.displayRotated()
            return
        }
        when {
            state == IproovState.RETRY_HELP -> retry()
            state == IproovState.UPFRONT_HELP -> {
                // The state moves to INITIALIZING before launching, so a second tap falls through
                // to the logging branch instead of launching twice.
                if (token.isNotEmpty()) {
                    state = IproovState.INITIALIZING
                    launchIproov()
                } else {
                    // The state stays UPFRONT_HELP, so a later call can launch once a token has
                    // been set.
                    view?.onError(IxrerexError(ocrLoadingFailed, 0, 2301))
                }
            }
            else -> {
                Log.i(TAG, "Cannot launch Iproov from invalid state ${state.name}")
            }
        }
    }

    /**
     * Creates IproovOptions. Look at the docs & classes
     * of the iproov sdk for additional info
     */
    fun buildIproovOptions(): IProov.Options {
        val iproovOptions = IProov.Options()
        val ui = iproovOptions.ui
        ui.a = false
        // Debug mode follows DeviceUtil.isDebug for the view's context.
        ui.debug = DeviceUtil.isDebug(view?.context)
        iproovOptions.ui.m = true
        val iproovCustomization = getCustomizations(view?.context)
        iproovOptions.ui.requestCode = REQUEST_CODE
        // Empty title when the view or its context is null.
        iproovOptions.ui.title = view?.context?.resources?.getString(R.string.face_helpview_upfront_title).orEmpty()
        iproovOptions.ui.filter = IProov.Filter.VIBRANT
        iproovOptions.ui.orientation = Orientation.PORTRAIT
        // Each colour falls back only when its key is missing from the map, which in practice
        // happens when getCustomizations hit an exception and returned an empty or partial map.
        iproovOptions.ui.footerTextColor = iproovCustomization[R.attr.iproov_footerTextColor] ?: Color.WHITE
        iproovOptions.ui.headerTextColor = iproovCustomization[R.attr.iproov_headerTextColor] ?: Color.WHITE
        iproovOptions.ui.progressBarColor = iproovCustomization[R.attr.iproov_progressBarColor]
                ?: Color.parseColor("#FF000000")
        iproovOptions.ui.headerBackgroundColor = iproovCustomization[R.attr.iproov_headerBackgroundColor]
                ?: Color.parseColor("#AA000000")
        iproovOptions.ui.footerBackgroundColor = iproovCustomization[R.attr.iproov_footerBackgroundColor]
                ?: Color.parseColor("#AA000000")
        iproovOptions.ui.livenessTintColor = iproovCustomization[R.attr.iproov_livenessTintColor]
                ?: Color.parseColor("#92C039")
        iproovOptions.ui.livenessScanningTintColor = iproovCustomization[R.attr.iproov_livenessScanningTintColor] ?: Color.WHITE
        iproovOptions.ui.backgroundColor = iproovCustomization[R.attr.iproov_backgroundColor]
                ?: Color.parseColor("#FAFAFA")
        iproovOptions.ui.lineColor = iproovCustomization[R.attr.iproov_lineColor] ?: Color.BLACK
        iproovOptions.ui.notReadyTintColor = iproovCustomization[R.attr.iproov_notReadyTintColor] ?: Color.BLUE
        iproovOptions.ui.readyTintColor = iproovCustomization[R.attr.iproov_readyTintColor] ?: Color.BLACK
        iproovOptions.capture.faceDetector = IProov.FaceDetector.AUTO
        return iproovOptions
    }

    /**
     * Reads the iProov colors from the customization style of the given context's theme.
     */
    fun getCustomizations(context: Context?): HashMap<Int, Int> {
        // Resolves the style to read, reads each listed colour attribute from it, and returns
        // attribute id to colour.
        val typedValue = TypedValue()
        val theme = context?.theme
        val map = HashMap<Int, Int>()
        try {
            var styleResId = R.style.Iproov_Customization
            // A theme can point iproov_customization at its own style; otherwise the default
            // Iproov_Customization style is read.
            if (theme?.resolveAttribute(R.attr.iproov_customization, typedValue, true) == true) {
                styleResId = typedValue.data
            }
            val attrs = intArrayOf(
                    R.attr.iproov_helpBackground,
                    R.attr.iproov_helpImage,
                    R.attr.iproov_helpText,
                    R.attr.iproov_backgroundColor,
                    R.attr.iproov_lineColor,
                    R.attr.iproov_headerTextColor,
                    R.attr.iproov_headerBackgroundColor,
                    R.attr.iproov_footerTextColor,
                    R.attr.iproov_footerBackgroundColor,
                    R.attr.iproov_livenessTintColor,
                    R.attr.iproov_livenessScanningTintColor,
                    R.attr.iproov_progressBarColor,
                    R.attr.iproov_notReadyTintColor,
                    R.attr.iproov_readyTintColor)
            // obtainStyledAttributes needs the ids sorted ascending; the loop then reads index i
            // against the same sorted array, so each colour lands under the right key.
            attrs.sort()
            // A null context throws here; the catch logs it and the method returns an empty map.
            val typedArray = context!!.theme.obtainStyledAttributes(styleResId, attrs)
            for (i in attrs.indices) {
                // An attribute the style leaves unset reads as colour 0, not as the fallback used
                // in buildIproovOptions.
                map[attrs[i]] = typedArray?.getColor(i, 0) ?: Color.WHITE
            }
            // Returns the TypedArray to the framework once all colours are read.
            typedArray?.recycle()
        } catch (e: Exception) {
            Log.e(TAG, e)
        }
        return map
    }

    fun launchIproov() {
        try {
            // With no activity nothing launches and no error is reported, while the state stays
            // INITIALIZING.
            val activity = view?.activity
            if (activity != null) {
                IProov.launch(activity, url, token, buildIproovOptions())
            }
        } catch (e: Exception) {
            // Only SDK exceptions get an analytics event; every exception is logged and reported
            // through onIproovError with 0 in place of a message id.
            if (e is IProovException) {
                val meta = MetaInfo()
                meta.put("additionalData", "F0" + IproovError.from(e).code)
                IxrerexAnalytics.add(MobileEvents.customAlert(IxrerexAnalytics.getSessionId(), "iproovError", meta))
            }
            Log.e(TAG, "Error on launching Iproov", e)
            onIproovError(0)
        }
    }
}

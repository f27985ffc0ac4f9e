/*
 * Runs a face-scan reauthentication screen. On creation it sets authenticationComplete on the view
 * model, fetches audit events and only then requests authentication setup. The setup response
 * reaches initAuthenticationManager in one of two ways: the initAuthentication observer for the
 * MANAGE_ID action, or the Continue button. In both cases the call waits for a permission check.
 * When the view model reports the manager configured, a scan presenter is created, kept on the
 * view model and started, and it is paused and resumed with the fragment. A verified scan
 * navigates to the loading screen, while Cancel and Back both finish the hosting activity.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import app.databinding.MidsVerificationBinding
import app.logging.Logger
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.moa.mids.service.model.FaceNotRecognisedError
import au.com.velnelor.express.moa.mids.service.model.InitAuthenticationResponse
import au.com.velnelor.express.moa.mids.service.model.JailBrokenError
import au.com.velnelor.express.moa.mids.service.model.MastercardError
import au.com.velnelor.express.moa.mids.service.model.UnreadableDocumentError
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSScanSide
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError
import java.io.Serializable

class MastercardReauthenticationFragment :
    MastercardFragment<Serializable, MastercardViewModel, MidsVerificationBinding>(),
    MastercardFragment.MenuIdProvider {

    override fun getLayoutResId(): Int = R.layout.fragment_mastercard_reauth

    override fun getMenuId(): Int = R.menu.side_menu_mastercard_container

    override fun isFragmentScopedViewModel(): Boolean = false

    override fun getMessageId(): Int = R.string.mastercard_verification_description

    override fun getDefaultMessage(): Int = R.string.mastercard_verification_default_progress

    override fun getLayoutId(): Int = R.string.mastercard_verification_retry

    /**
     * reauthAction decides whether initialization starts automatically, and it is also bound into
     * the layout.
     */
    private val navArgs: MastercardReauthenticationFragmentArgs by navArgs()

    private fun startFaceScan() {
        Logger.logDebug("Mastercard getPresenter")

        //Start Presenter
        val result = viewModel.authenticationManager?.getScanPresenter(
            // Which side of the document is presented
            MIDSScanSide.FACE,
            // View in which the scan is presented
            binding.scanView,
            // View container for the confirmation view
            binding.confirmationView,
            // Scan session callback listener
            viewModel.authenticationScanListener
        )
        // A null manager leaves result null, so nothing happens. A presenter in the response takes
        // precedence, so the error branch runs only when the response is absent.
        result?.let { scan ->
            scan.response?.let { presenter ->
                binding.setProcessing(true)
                // The presenter is kept on the view model so that onPause and onResume can reach
                // it.
                viewModel.scanPresenter = presenter
                presenter.startScan()
            } ?: scan.error?.let { error ->
                Logger.logInfo("Mastercard getPresenter error $error")
                // The error's name is mapped through MastercardError.match and then goes through
                // this fragment's onError, which may substitute FaceNotRecognisedError.
                onError(MastercardError.match(error.name))
            }
        }
    }

    private fun initAuthenticationManager(response: InitAuthenticationResponse) {
        Logger.logDebug("Mastercard initializeAuthenticationManager")
        // The raw apiDataCenter value is converted by MastercardUtil.parseDataCenter before it
        // reaches the manager.
        val config = viewModel.authenticationManager?.initialize(
            requireActivity(),
            response.sdkToken,
            MastercardUtil.parseDataCenter(response.apiDataCenter)
        )
        config?.let { result ->
            result.error?.let { error ->
                Logger.logInfo("Mastercard midsAuthenticationManager error $error")
                // INITIALIZATION_ALREADY_COMPLETED is treated as success by calling onInitialized
                // on the listener directly. Every other initialization error is reported as
                // JailBrokenError.
                when (error) {
                    MIDSVerificationError.INITIALIZATION_ALREADY_COMPLETED -> {
                        // Already initialised: continue as after a completed initialisation
                        viewModel.authenticationListener.onInitialized()
                    }
                    else -> {
                        onError(JailBrokenError())
                    }
                }
            } ?: result.response?.let { complete ->
                if (complete) {
                    // This branch runs only when there is no error. A true response shows the
                    // support message, and false does nothing.
                    showInfo(R.string.mastercard_consult_support)
                }
            }
        }
    }

    private fun onAuthResponse(response: InitAuthenticationResponse) {
        // Only MANAGE_ID initializes on every emission of initAuthentication. Other actions wait
        // for the Continue button.
        if (navArgs.reauthAction == ReauthAction.MANAGE_ID) {
            runWithPermissions {
                initAuthenticationManager(response)
            }
        }
    }

    /**
     * A false value from authenticationConfigured is ignored.
     */
    private fun onFaceScanRequested(isConfigured: Boolean) {
        if (isConfigured) {
            startFaceScan()
        }
    }

    /**
     * An unverified scan result leaves the user on this screen.
     */
    private fun onReauthenticateRequested(verified: Boolean) {
        if (verified) {
            val destination = LoadingDirections.actionReauthenticationToLoading(
                LoadingState.REAUTHENTICATE
            )
            navigate(destination)
        }
    }

    /**
     * The analytics arguments are passed through unchanged. If no response has arrived yet, the
     * tap does nothing. Otherwise the button is disabled before initialization, so a second tap
     * cannot start another one.
     */
    private fun onContinueClicked(view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955395
        )
        viewModel.initAuthentication.getValue()
            ?.let { response ->
                view.isEnabled = false
                runWithPermissions {
                    initAuthenticationManager(response)
                }
            }
    }

    private fun onCancelClicked(view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131952454
        )
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before audit events are fetched, and initAuthentication runs only inside the
        // fetch callback.
        viewModel.authenticationComplete = true

        viewModel.fetchAuditEvents {
            viewModel.initAuthentication()
        }
    }

    override fun onError(throwable: Throwable) {
        // UnreadableDocumentError is replaced by FaceNotRecognisedError. Every other error passes
        // to the base handler unchanged.
        super.onError(if (throwable is UnreadableDocumentError) FaceNotRecognisedError() else throwable)
    }

    override fun onPause() {
        super.onPause()
        // The presenter is null until a scan has started, hence the safe call.
        viewModel.scanPresenter?.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.scanPresenter?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // The observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and are registered again if it is recreated.
            initAuthentication.observe(viewLifecycleOwner) { response ->
                onAuthResponse(response)
            }
            authenticationConfigured.observe(viewLifecycleOwner) { isConfigured ->
                onFaceScanRequested(isConfigured)
            }
            scanFinished.observe(viewLifecycleOwner) { verified ->
                onReauthenticateRequested(verified)
            }
        }

        binding.run {
            // Processing starts off and is switched on only when a scan presenter starts.
            setProcessing(false)
            setReauthAction(navArgs.reauthAction)
            confirmButton.setOnClickListener { v -> onContinueClicked(v) }
            cancelButton.setOnClickListener { v -> onCancelClicked(v) }
        }

        // The callback is enabled from the start and tied to the view lifecycle. Back finishes the
        // activity instead of popping the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
    }
}

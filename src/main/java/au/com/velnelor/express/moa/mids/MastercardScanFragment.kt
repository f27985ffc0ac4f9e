/*
 * Drives the camera-scan screen for identity verification: it takes each side to capture (document
 * front, back or face) from the shared MastercardViewModel, runs the scan presenter for that side
 * and updates the instructions around it. The view model's scanCount LiveData moves the flow
 * forward through advanceScanSide, and documentCaptured switches a confirm-or-retry prompt on and
 * off. The presenter is kept on the view model, created lazily in startScan and paused and resumed
 * with this fragment. When getScanSide reports no more sides, the fragment pops itself off the
 * navigation back stack.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.AnimationHelper
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.mids.service.model.FaceMatchError
import au.com.velnelor.express.moa.mids.service.model.MastercardError
import au.com.velnelor.express.moa.mids.service.model.UnreadableDocumentError
import app.databinding.VerificationBinding
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSScanSide
import java.io.Serializable
import app.logging.Logger

class MastercardScanFragment : MastercardFragment<Serializable, MastercardViewModel, VerificationBinding>(), MastercardFragment.MenuIdProvider {

    private val navArgs: MastercardScanFragmentArgs by navArgs()
    /**
     * Replaced in onCreate by the navigation argument. It decides which instruction and label
     * strings are shown for the front and back sides.
     */
    private var documentType: MIDSDocumentType = MIDSDocumentType.DRIVING_LICENSE
    /**
     * Changed only by advanceScanSide. scanInstruction, updateInstructions and startScan all read
     * it, so it must be set before any of them runs.
     */
    private var scanSide: MIDSScanSide = MIDSScanSide.FRONT

    override fun getMessageId() = R.string.error_mastercard
    override fun getDefaultMessage() = R.string.error_general
    override fun getMenuId() = R.menu.menu_cross
    override fun getLayoutId() = 0
    override fun getLayoutResId() = R.layout.fragment_mastercard_scan
    override fun isFragmentScopedViewModel() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        documentType = navArgs.docType
        // Clears any presenter the view model still holds. Without this, startScan would find it
        // non-null and reuse it instead of building one bound to this fragment's views.
        viewModel.destroyScanPresenter()
    }

    override fun onError(throwable: Throwable) {
        // report an unreadable document as a face match failure if on confirm screen
        super.onError(
            if (binding.showConfirmation == true && throwable is UnreadableDocumentError) FaceMatchError() else throwable
        )
    }

    override fun onPause() {
        super.onPause()
        // The safe call makes this a no-op until startScan has stored a presenter.
        viewModel.scanPresenter?.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.scanPresenter?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resetScanProgress()
        viewModel.scanCount.observe(viewLifecycleOwner) { advanceScanSide(it) }
        viewModel.documentCaptured.observe(viewLifecycleOwner) { setPromptVisible(it) }

        // Hides the prompt before confirmScan runs, so the buttons and instructions already show
        // the scanning state.
        binding.confirmButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.analytics_mastercard_event, R.string.analytics_key_mastercard, R.string.analytics_mastercard_confirm_scan)
            setPromptVisible(false)
            Logger.logInfo("Mastercard confirm scan")
            viewModel.scanPresenter?.confirmScan()
        }
        binding.descriptionText.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.analytics_mastercard_event, R.string.analytics_key_mastercard, R.string.analytics_mastercard_retry_scan)
            Logger.logInfo("Mastercard retry scan")
            setPromptVisible(false)
            viewModel.scanPresenter?.retryScan()
        }
        // For the face side, advanceScanSide only shows the tips, so this tap is what starts that
        // scan. The button is disabled afterwards so a second tap cannot call startScan again.
        binding.cancelButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.analytics_mastercard_event, R.string.analytics_key_mastercard, R.string.analytics_mastercard_continue)
            startScan()
            it.isEnabled = false
        }
    }

    /**
     * Fades in four texts one after another. With a factor of 250, the timer, resend and footer
     * texts start after 250, 500 and 750.
     */
    private fun showTips() {
        val delayFactor = AppUtils.getInteger(R.integer.tip_animation_delay_factor).toLong()
        AnimationHelper.fadeIn(binding.stepText, delayFactor)
        AnimationHelper.fadeInWithDelay(binding.timerText, delayFactor, delayFactor)
        AnimationHelper.fadeInWithDelay(binding.resendText, delayFactor, delayFactor * 2)
        AnimationHelper.fadeInWithDelay(binding.footerText, delayFactor, delayFactor * 3)
    }

    /**
     * Each read also pushes a matching result string id to resultLiveData, so every call of
     * updateInstructions republishes it. A front side of any type other than licence or passport
     * throws. The back side always uses the licence-back text.
     */
    private val scanInstruction: String
        get() = when (scanSide) {
            MIDSScanSide.FACE -> {
                resultLiveData.setValue(R.string.result_instruction_selfie)
                getString(R.string.mastercard_instruction_selfie)
            }
            MIDSScanSide.FRONT -> when (documentType) {
                MIDSDocumentType.DRIVING_LICENSE -> {
                    resultLiveData.setValue(R.string.result_instruction_dl)
                    getString(R.string.mastercard_instruction_scan_dl)
                }
                MIDSDocumentType.PASSPORT -> {
                    resultLiveData.setValue(R.string.result_instruction_passport)
                    getString(R.string.mastercard_instruction_scan_passport)
                }
                else -> throw IllegalStateException()
            }
            MIDSScanSide.BACK -> {
                resultLiveData.setValue(R.string.result_instruction_dl_back)
                getString(R.string.mastercard_instruction_scan_dl_back)
            }
        }

    /**
     * Does nothing while scanSides is null or empty. Otherwise it asks getScanSide which side
     * follows the given number of finished scans; for example, 0 normally gives the first side and
     * null means every side is done. Instructions and buttons are refreshed in every case,
     * including after the pop.
     */
    private fun advanceScanSide(scansDone: Int) {
        Logger.logDebug("Mastercard getNextScanSide")
        val scans = viewModel.scanSides.value
        if (!scans.isNullOrEmpty()) {
            val nextScan = viewModel.getScanSide(scansDone)
            when {
                nextScan == null -> {
                    Logger.logInfo("Mastercard All sides scanned, close fragment")
                    findNavController().popBackStack()
                }
                // The face scan shows the scan view and the tips, then waits for the cancel button
                // instead of starting at once.
                nextScan == MIDSScanSide.FACE -> {
                    scanSide = nextScan
                    binding.setShowScan(true)
                    showTips()
                }
                nextScan == MIDSScanSide.FRONT || nextScan == MIDSScanSide.BACK -> {
                    scanSide = nextScan
                    binding.setShowScan(false)
                    startScan()
                }
            }
            updateInstructions()
            updateActivityButtons()
        }
    }

    /**
     * If the view model already holds a presenter, it is reused. Otherwise the enrollment manager
     * builds one for the current scanSide and views. A successful response is stored and startScan
     * calls itself, which now takes the first branch, so it recurses only once. A null manager, or
     * a pack with neither a response nor an error, leaves nothing started.
     */
    private fun startScan() {
        Logger.logDebug( "Mastercard getPresenter")
        if (viewModel.scanPresenter != null) {
            viewModel.scanPresenter?.startScan()
        } else {
            val guideView = binding.scanView
            val confirmationView = binding.confirmationView
            viewModel.enrollmentManager?.getScanPresenter(scanSide, guideView, confirmationView, viewModel.scanListener)
                ?.let { presenterPack ->
                    presenterPack.response?.run {
                        viewModel.scanPresenter = this
                        startScan()
                    } ?: run {
                        presenterPack.error?.run {
                            Logger.logInfo("Mastercard getPresenter error $this")
                            // Turns the reported error name into a MastercardError so it goes
                            // through the same onError path as scan failures.
                            onError( MastercardError.match(name))
                        }
                    }
                }
        }
    }

    /**
     * Throws for any document type other than licence or passport, the same rule as
     * scanInstruction.
     */
    private val documentLabel: String
        get() = when (documentType) {
            MIDSDocumentType.DRIVING_LICENSE -> AppUtils.getStringRes(R.string.drivers_licence)
            MIDSDocumentType.PASSPORT -> AppUtils.getStringRes(R.string.passport)
            else -> throw IllegalStateException()
        }

    /**
     * Showing the prompt replaces the label and subtitle and clears the title. Hiding it rebuilds
     * them from the current scan side. Either way the host's action button is updated to match.
     */
    private fun setPromptVisible(show: Boolean) {
        binding.showConfirmation = show
        if (show) {
            binding.setButtonLabel(getString(R.string.mastercard_instruction_review))
            binding.setSubtitle(getString(R.string.mastercard_confirm))
            binding.setTitle(null)
            resultLiveData.setValue(R.string.result_instruction_confirm)
        } else {
            updateInstructions()
        }
        updateActivityButtons()
    }

    private fun updateActivityButtons() {
        // Returns quietly when the host is not a MastercardActivity, so the fragment still works
        // in any other activity.
        val activity = activity as? MastercardActivity<*, *, *> ?: return
        if (binding.showConfirmation == true) {
            // While the confirmation prompt is up, the host's action button is disabled and loses
            // its listener. Otherwise it is enabled with the handler for this fragment's menu.
            activity.setActionButton(false, null)
        } else {
            activity.setActionButton(true, createMenuClickListener(getMenuId()))
        }
    }

    private fun updateInstructions() {
        // Starts as null so that a title set for an earlier passport side is cleared for a face
        // scan or a licence.
        var title: String? = null
        binding.setButtonLabel(scanInstruction)
        when (scanSide) {
            MIDSScanSide.FACE -> {
                Logger.logDebug("Mastercard scanSide FACE")
                binding.setSubtitle(getString(R.string.mastercard_selfie))
            }
            MIDSScanSide.FRONT -> {
                Logger.logDebug("Mastercard scanSide FRONT")
                binding.setSubtitle(documentLabel)
                if (documentType == MIDSDocumentType.PASSPORT) title = navArgs.countryName
            }
            MIDSScanSide.BACK -> {
                Logger.logDebug("Mastercard scanSide BACK")
                binding.setSubtitle(documentLabel)
                if (documentType == MIDSDocumentType.PASSPORT) title = navArgs.countryName
            }
        }
        binding.setTitle(title)
    }
}

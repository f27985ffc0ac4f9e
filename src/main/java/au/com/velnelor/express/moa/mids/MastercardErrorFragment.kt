/*
 * Presents an error result from the navigation argument and maps each of four clickable views to
 * an ErrorAction that decides what happens next. onViewCreated puts the result on the binding and
 * wires the pay, cancel, status and fee views to the primary, secondary, tertiary and link
 * actions. It also fills an action list when the result has one. handleErrorAction sends each
 * action to a handler that may log, dial, open a link, navigate, restart enrollment in a new
 * activity or finish the host. Every navigation from here pops the back stack up to a fixed
 * destination.
 */
package au.com.velnelor.express.moa.mids

import au.com.velnelor.express.general.ui.BaseViewActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.mids.service.model.ErrorAction
import au.com.velnelor.express.moa.util.Pref
import app.databinding.PaymentBinding2
import java.io.Serializable

class MastercardErrorFragment :
    MastercardFragment<Serializable, MastercardViewModel, PaymentBinding2>() {

    private val args: MastercardErrorFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is set before super.onViewCreated, so the result is already on the binding when the
        // base setup runs.
        binding.result = args.error.getResult()
        super.onViewCreated(view, savedInstanceState)

        binding.payButton.setOnClickListener { onPrimaryClicked(it) }
        binding.cancelButton.setOnClickListener { onSecondaryClicked(it) }
        binding.statusView.setOnClickListener { onTertiaryClicked(it) }
        binding.feeView.setOnClickListener { onLinkClicked(it) }

        // With a null or empty list no adapter is set; the check also means actionList is non-null
        // where !! reads it.
        if (!binding.result?.actionList.isNullOrEmpty()) {
            binding.setCardType(ActionListAdapter((requireContext()), binding.result?.actionList!!))
        }
    }

    private fun onPrimaryClicked(view: View) {
        handleErrorAction(args.error.primaryAction)
    }

    private fun onSecondaryClicked(view: View) {
        handleErrorAction(args.error.secondaryAction)
    }

    private fun onTertiaryClicked(view: View) {
        handleErrorAction(args.error.tertiaryAction)
    }

    private fun onLinkClicked(view: View) {
        handleErrorAction(args.error.linkAction)
    }

    /**
     * Any ErrorAction not matched here reaches the empty else branch, and the click does nothing.
     */
    fun handleErrorAction(errorAction: ErrorAction) {
        when (errorAction) {
            ErrorAction.CALL_US -> callUs()
            ErrorAction.CHAT -> sendDefaultMessage()
            ErrorAction.EDIT_DETAILS -> editDetails()
            ErrorAction.EXIT_ID -> exitId()
            ErrorAction.FIND_MY_CLOSEST_STORE -> findClosestStore()
            ErrorAction.SCAN_DOCUMENT_AGAIN -> scanDocumentAgain()
            ErrorAction.START_OVER -> startOver()
            ErrorAction.EXIT_ID_IMMEDIATE -> exitImmediately()
            ErrorAction.TURN_ON_CAMERA_ACCESS -> openPermissionSettings(false)
            ErrorAction.TURN_ON_CAMERA_ACCESS_NEVER_ASK -> openPermissionSettings(true)
            else -> {}
        }
    }

    private fun callUs() {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131952453
        )
        AppUtils.dialNumberFromResource(activity, 2131955248)
    }

    private fun editDetails() {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955308
        )
        navigateTo(2131363032)
    }

    private fun exitId() {
        // Without an attached activity, no dialog is shown.
        activity?.let { hostActivity -> MastercardUtil.showExitDialog(hostActivity) }
    }

    private fun exitImmediately() {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955278
        )

        activity?.finish()
    }

    private fun findClosestStore() {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955285
        )

        safeContext?.let { AppUtils.openUrlFromResource(it, 2131955253) }
    }

    /**
     * Resets the session, starts EnrollmentActivity through the host with the view model's
     * referenceId and the given action, then finishes the host.
     */
    private fun startEnrollment(enrollmentAction: EnrollmentAction) {
        viewModel.resetSession(true)
        getHostActivity<BaseViewActivity<*, *, *>>()?.startActivityWithArgs(
            EnrollmentActivity::class.java,
            viewModel.referenceId,
            enrollmentAction
        )
        getHostActivity<BaseViewActivity<*, *, *>>()?.finish()
    }

    /**
     * True only when none of the primary, secondary and tertiary actions is EXIT_ID_IMMEDIATE;
     * linkAction plays no part.
     */
    fun hasNoImmediateExit(): Boolean {
        return args.error.primaryAction != ErrorAction.EXIT_ID_IMMEDIATE &&
                args.error.secondaryAction != ErrorAction.EXIT_ID_IMMEDIATE &&
                args.error.tertiaryAction != ErrorAction.EXIT_ID_IMMEDIATE
    }

    private fun scanDocumentAgain() {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955309
        )
        // SCAN_DOCUMENT_AGAIN is given the view model's documentType and country before it is
        // passed on, so enrollment receives them with the action.
        startEnrollment(EnrollmentAction.SCAN_DOCUMENT_AGAIN.apply {
            documentType = viewModel.documentType
            country = viewModel.country
        })
    }

    private fun startOver() {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955413
        )

        // The session is reset and MASTERCARD_SESSION_LOCKED set to false before the new activity
        // starts.
        viewModel.resetSession(true)
        au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.MASTERCARD_SESSION_LOCKED, false)

        safeContext?.let {
            // setFlags replaces any other flags with FLAG_ACTIVITY_CLEAR_TASK. The reference id
            // and current enrollmentAction travel as the FIRST and SECOND DataView argument
            // extras.
            val intent = Intent(it, EnrollmentActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            intent.putExtra(DataView.Arg.FIRST.name, viewModel.referenceId)
            intent.putExtra(DataView.Arg.SECOND.name, viewModel.enrollmentAction)

            startActivity(intent)
            activity?.finish()
        }
    }

    private fun openPermissionSettings(isNeverAsk: Boolean) {
        // In the never-ask case, the system app-details settings page is opened and enrollment
        // resumes with NONE. Otherwise enrollment resumes with REQUEST_PERMISSIONS.
        val directions = if (isNeverAsk) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                it.data = Uri.fromParts("package", context?.packageName, null)
                startActivity(it)
            }
            MastercardErrorFragmentDirections.actionErrorToEnrollment(EnrollmentAction.NONE)
        } else {
            MastercardErrorFragmentDirections.actionErrorToEnrollment(EnrollmentAction.REQUEST_PERMISSIONS)
        }

        navigate(directions)
    }

    override fun createNavOptionsBuilder(): NavOptions.Builder {
        // Pops up to and including the fixed destination id, removing that destination and
        // everything above it from the back stack on each navigation from this screen.
        return super.createNavOptionsBuilder().setPopUpTo(2131363021, true)
    }

    override fun getLayoutResId() = R.layout.fragment_mastercard_error
    override fun getMessageId() = 2131955629
    override fun getDefaultMessage() = 2131956327
    override fun isFragmentScopedViewModel() = false
}

package au.com.velnelor.express.moa.activation

import config.BuildFlags
import android.os.Bundle
import android.view.View
import au.com.velnelor.express.R
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.activation.model.ProfileIdCheckRequest
import au.com.velnelor.express.moa.activation.model.ProfileIdCheckResponse
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.sandbox.SandBoxEnv
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import com.threatmetrix.TrustDefender.TMXProfiling
import com.threatmetrix.TrustDefender.TMXProfilingHandle
import com.threatmetrix.TrustDefender.TMXProfilingOptions
import app.databinding.EmailFormBinding
import app.session.AppSession
import validation.CardFields
import fragments.BaseFragment
import app.logging.Logger
import java.util.Locale.getDefault

/**
 * Fragment that asks for an email address and checks it against existing customer profiles.
 */
class ActivationEmailFragment :
    BaseFragment<ProfileIdCheckResponse, ProfileIdCheckLoader, EmailFormBinding>(),
    CardFields, ActivationErrorCodeHandling {
    /**
     * Set in onViewCreated from the FIRST argument. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: ActivationEmailObject

    /**
     * Holds both email fields, filled in onViewCreated; this is the list getFields returns.
     */
    private val fields: ArrayList<ValidatedEditText> = ArrayList()
    private var email: String? = null
    fun getEmail(): String? {
        return email
    }

    /**
     * True if we've received a response from the service
     */
    private var responseReceived = false

    /**
     * True if the email was not associated iwth an existing customer ID
     */
    private var newCustomer = false

    /**
     * The customer ID if the email was found in an existing profile
     */
    private var customerId: String? = null

    /**
     * The contact ID if the email was found in an existing profile
     */
    private var contactId: String? = null

    /**
     * True if this is for eSim selection
     */
    private var isESim = false

    /**
     * True if we've done the proflling using TrustDefender product
     */
    // Set to true if profiling is done successfully.
    private var profilingDone = false

    /**
     * The profiling session ID passed in with the arguments.
     */
    private var sessionId: String? = null

    /**
     * True if the email was not associated with an existing customer ID
     */
    val isNewCustomer: Boolean
        get() = newCustomer

    /**
     * True if we've received a response from the service
     */
    val isResponseReceived: Boolean
        get() = responseReceived

    /**
     * True if this is for eSim selection
     */
    fun isESim(): Boolean {
        return isESim
    }

    /**
     * The customer ID if the email was found in an existing profile
     */
    fun getCustomerId(): String? {
        return customerId
    }

    /**
     * The contact ID if the email was found in an existing profile
     */
    fun getContactId(): String? {
        return contactId
    }

    override fun getFields(): ArrayList<ValidatedEditText> {
        return fields
    }

    override fun getSubtitleResId(): Int {
        return if (isESim)
            R.string.activation_payment_screen_title_esim
        else
            R.string.activation_number_availability_email_screen_header
    }

    override fun getTitleResId(): Int {
        return R.string.activation_number_availability_email_screen_title
    }

    override fun getBadgeCount(): Int {
        return FlexUtil.getDefaultTitleResId()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_activation_enter_email
    }

    override fun showData(data: ProfileIdCheckResponse) {
        // Customer details are recorded only for eSim. Otherwise newCustomer stays false and both
        // IDs stay null.
        if (isESim) {
            newCustomer = !data.customerExist
            if (!newCustomer) {
                customerId = data.customerId
                contactId = data.contactId
            }
        }
        // Set on every success, eSim or not, before moving to the next step.
        responseReceived = true

        AppUtils.hideKeyboard(activity)

        notifyWindowAttached()
    }

    override fun onError(throwable: Throwable) {
        if (throwable is RestException) {
            // The error code is mapped to a CMS key, which decides whether the flow exits, the
            // fields reset, or a message is shown.
            when (val key = findCmsKey(throwable.getErrorCode())) {
                // An invalid session ends the activation flow instead of letting the user retry.
                CmsKey.ACTIVATION_ERROR_INVALID_SESSION_0000 -> {
                    ErrorHandler.logRestError(throwable)
                    activity?.finish()
                }

                CmsKey.ACTIVATION_ERROR_VERIFY_CUSTOMER_0002 -> {
                    ErrorHandler.logRestError(throwable)
                    resetFields()
                }

                // Unmapped codes fall back to the base fragment's generic error handling.
                CmsKey.ACTIVATION_ERROR_UNKNOWN -> {
                    super.onError(throwable)
                }

                else -> {
                    // Any other mapped key shows its CMS message under the activation error title.
                    showFailure(R.string.activation_journey_error_title, CMS.getValue(key))
                    ErrorHandler.logRestError(throwable)
                }
            }
        } else {
            super.onError(throwable)
        }
    }

    /**
     * Reset all fields in UI.
     */
    private fun resetFields() {
        binding.primaryEmail.setText(null)
        binding.secondaryEmail.setText(null)
        binding.primaryEmail.requestFocus()
        // Enables the confirmation field even if it started disabled because args.isError was
        // false.
        binding.setSecondaryEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = getSerializableArgument(DataView.Arg.FIRST) as ActivationEmailObject
        isESim = args.isESim
        fields.add(binding.primaryEmail)
        fields.add(binding.secondaryEmail)
        // The primary field is enabled only for eSim; the confirmation field only when the screen
        // was opened after an error.
        binding.setPrimaryEnabled(isESim())
        binding.setSecondaryEnabled(args.isError)
        val profileIdCheckRequest: ProfileIdCheckRequest = args.profileIdCheckRequest

        // Each email field is linked to the other one
        binding.primaryEmail.setPartner(binding.secondaryEmail)
        binding.secondaryEmail.setPartner(binding.primaryEmail)

        sessionId = args.sessionId

        // Both fields start empty each time the view is created.
        binding.primaryEmail.setText(null)
        binding.secondaryEmail.setText(null)

        binding.submitButton.setOnClickListener { v -> onContinueClicked(profileIdCheckRequest, v) }
        binding.hintView.setOnClickListener { v -> onHelpClicked(v) }
    }

    private fun onHelpClicked(view: View) {
        AppUtils.openUrlFromResource(context, R.string.map_mobile_plans)
    }

    private fun onContinueClicked(profileIdCheckRequest: ProfileIdCheckRequest, view: View) {
        if (isValid()) {
            BaseAnalytics.logEventWithValues(
                R.string.analytics_action_activation,
                R.string.analytic_activity_activation_card_verify_journey,
                R.string.analytic_tag_activation_email_address_search
            )
            // Lowercased with the device locale and trimmed, so the stored email and the request
            // value match.
            email = binding.primaryEmail.getValue().lowercase(getDefault()).trim()
            profileIdCheckRequest.email = email!!

            // Profiling runs at most once per fragment instance and is skipped when
            // BuildFlags.sandboxEnabled or AppSession.isDebug() is true. Once skipped or done, taps
            // call the service directly.
            if (!profilingDone && !BuildFlags.sandboxEnabled && !AppSession.isDebug()) {
                showLoadingMessage(false, R.string.general_loading_long)
                // On this path the profile check is sent only from the profiling success callback,
                // not here.
                val profile = doTmxProfiling(profileIdCheckRequest)
                Logger.logInfo("Profile session id = " + profile.sessionID)
            } else if (sessionId != null) {
                viewModel.verifyProfileId(profileIdCheckRequest, sessionId!!, args.is5G)
            }
        }
    }

    /**
     * Profiling uses the same session ID that verifyProfileId later sends.
     */
    private fun doTmxProfiling(request: ProfileIdCheckRequest): TMXProfilingHandle {
        return TMXProfiling.getInstance()
            .profile(TMXProfilingOptions().setSessionID(sessionId),
                ProfilingCompletionListener(
                    this.sessionId,
                    {
                        // Marked done before the request, so a later tap skips profiling and calls
                        // the service directly.
                        profilingDone = true
                        sessionId?.let { id -> viewModel.verifyProfileId(request, id, args.is5G) }
                    },
                    {
                        Logger.logInfo("Profiling failed")
                        // On failure the loading message is dismissed and the flow exits, with no
                        // retry.
                        dismissDialogs()
                        activity?.finish()
                    }))
    }

    companion object {
        fun newInstance(
            isESim: Boolean,
            isError: Boolean,
            profileIdCheckRequest: ProfileIdCheckRequest,
            sessionId: String,
            is5G: Boolean
        ): ActivationEmailFragment {
            // All arguments travel in one Serializable object that onViewCreated reads back.
            return ActivationEmailFragment()
                .withArguments(
                    ActivationEmailObject(
                        isESim,
                        isError,
                        profileIdCheckRequest,
                        sessionId,
                        is5G
                    )
                ) as ActivationEmailFragment
        }
    }
}

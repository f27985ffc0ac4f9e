/*
 * Lets the user request a password reset by entering a date of birth and an email, then sends both
 * through the view model and turns the reply into UI. onViewCreated registers the two fields and a
 * validation listener; onFieldChanged counts valid fields and, once enough are valid, lets the
 * listener enable or disable the submit button through isValid. A click logs analytics and calls
 * submitForm, which attaches the result observers once per view before calling forgotPassword. A
 * success calls notifyWindowAttached; a RestException goes to handleForgotError, which stores the
 * error code and retry flag that canRetry and getErrorCode return.
 */
package au.com.velnelor.express.moa.account

import app.databinding.FormBinding2
import app.featureflags.FeatureFlags
import app.logging.Logger
import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.EmailMasker
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.onboarding.MyAccountCreationViewModel
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import android.os.Bundle
import android.view.View
import fragments.BaseFragment

class ForgotPasswordFragment : BaseFragment<AuthToken, MyAccountCreationViewModel, FormBinding2>(),
    CardFields, FieldChangeListener {

    /**
     * Assigned in onViewCreated; onFieldChanged calls it, so field callbacks must not arrive
     * before that assignment.
     */
    private lateinit var validationListener: CardFieldsListener
    /**
     * Set from fields.size, so it is 2; validFieldCount is capped at this value.
     */
    private var fieldCount = 0
    private var validFieldCount = 0
    /**
     * Holds isFullscreen of the last handled error code; it stays false until a RestException is
     * handled.
     */
    private var shouldRetry = false
    private val fields = ArrayList<ValidatedEditText>()
    /**
     * Last handled error; GENERIC_ERROR until a matched branch in handleForgotError replaces it.
     */
    private var errorCode: MyAccountCreationViewModel.ForgotResetPassErrorCode =
        MyAccountCreationViewModel.ForgotResetPassErrorCode.GENERIC_ERROR
    /**
     * Email of the most recent submit, read by the error observer for masking.
     */
    private var submittedEmail = ""
    /**
     * Whether the result observers are attached for the current view lifecycle.
     */
    private var observersRegistered = false

    override fun getDefaultMessage(): Int {
        return R.string.forgot_password_default_message
    }

    override fun getMessageId(): Int {
        return R.string.messaging_topic_web_chat
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_forgot_password
    }

    override fun getTitleResId(): Int {
        return R.string.forgot_pass_title
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A new view lifecycle owner means observers tied to the previous view are gone, so the
        // flag is reset to let submitForm attach them again.
        observersRegistered = false

        with(binding) {
            // onViewCreated can run again for the same fragment, so clearing avoids duplicate
            // entries and keeps fieldCount at 2.
            fields.clear()
            fields.add(dateOfBirthField)
            fields.add(emailField)

            fieldCount = fields.size

            // The button stays disabled until the validation listener finds the fields valid.
            submitButton.isEnabled = false

            registerFieldListeners(this@ForgotPasswordFragment)
            validationListener = CardFieldsListener { updateSubmitEnabled(binding, it) }
            submitButton.setOnClickListener {
                onSubmitClick(it)
            }
        }
    }

    private fun submitForm() {
        val loginEmail = binding.emailField.text.toString()
        val loginDob = binding.dateOfBirthField.text.toString()
        // Both fields must be non-empty; otherwise only a warning is logged and no request is
        // made.
        if (loginEmail.isNotEmpty() && loginDob.isNotEmpty()) {
            // Observers are tied to the view lifecycle. The error observer reads the latest
            // submitted email for masking.
            submittedEmail = loginEmail
            // Attaching only once per view stops repeated submits from adding observers that would
            // each handle the same result.
            if (!observersRegistered) {
                observersRegistered = true
                viewModel.getForgotPasswordSuccess().observe(viewLifecycleOwner, ::onEmailSent)
                viewModel.getForgotPasswordError().observe(viewLifecycleOwner) {
                    // The lambda reads the field when the error arrives, so the email from the
                    // latest submit is masked, not one captured at registration.
                    onSubmitFailure(submittedEmail, it)
                }
            }
            // The date of birth is reformatted by DateUtil, and the result's toString is what is
            // sent.
            viewModel.forgotPassword(
                loginEmail,
                DateUtil.reformatDobAsServiceDate(loginDob).toString(),
            )
        } else {
            Logger.logWarning("binding.editText.getText() returns null")
        }
    }

    /**
     * The payload is ignored; a success only calls notifyWindowAttached.
     */
    private fun onEmailSent(ignored: Void?) {
        notifyWindowAttached()
    }

    /**
     * A RestException is logged and its error code string is mapped to a screen; any other
     * throwable goes to onError.
     */
    private fun onSubmitFailure(loginEmail: String, it: Throwable) {
        if (it is RestException) {
            ErrorHandler.logRestError(it)
            handleForgotError(it.errorCode, loginEmail)
            return
        }
        onError(it)
    }

    /**
     * Both parameters are unused; the result comes only from isValid on this CardFields
     * implementation.
     */
    private fun updateSubmitEnabled(b: FormBinding2, c: CardFields) {
        b.submitButton.isEnabled = isValid
    }

    /**
     * Analytics are logged on every click, even when submitForm then finds a field empty.
     */
    private fun onSubmitClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.button,
            R.string.analytics_cta_forgot_password__submit_title,
            R.string.analytics_cta_create_account__submit_label,
        )
        submitForm()
    }

    fun getTrimmedEmail(): String {
        return binding.emailField.text?.toString()?.trim { it <= ' ' }.orEmpty()
    }

    private fun handleForgotError(resultCode: String, loginEmail: String) {
        // This local shadows the field; the field is set only inside the matched branches below.
        val errorCode: MyAccountCreationViewModel.ForgotResetPassErrorCode =
            MyAccountCreationViewModel.ForgotResetPassErrorCode.fromCode(resultCode)
        // Set for every code, including unmatched ones that reach the else branch.
        shouldRetry = errorCode.isFullscreen
        when (errorCode.code) {
            MyAccountCreationViewModel.ForgotResetPassErrorCode
                .FORGOT_PASSWORD_VERIFICATION_EMAIL.code -> {
                this.errorCode =
                    MyAccountCreationViewModel.ForgotResetPassErrorCode
                        .FORGOT_PASSWORD_VERIFICATION_EMAIL
                // The body is formatted with the submitted email, masked with "*".
                showWarning(
                    errorCode.errorTitle,
                    AppUtils.getStringRes(
                        R.string.forgot_password_verification_email_body,
                        EmailMasker.maskEmailWith(loginEmail, "*"),
                    ),
                )
            }

            MyAccountCreationViewModel.ForgotResetPassErrorCode
                .FORGOT_PASSWORD_USER_NOT_FOUND.code -> {
                this.errorCode =
                    MyAccountCreationViewModel.ForgotResetPassErrorCode
                        .FORGOT_PASSWORD_USER_NOT_FOUND
                // Both user-not-found and user-not-registered end by calling
                // notifyFragmentDetached.
                notifyFragmentDetached()
            }

            MyAccountCreationViewModel.ForgotResetPassErrorCode
                .FORGOT_PASSWORD_USER_NOT_REGISTERED.code -> {
                this.errorCode = MyAccountCreationViewModel.ForgotResetPassErrorCode
                    .FORGOT_PASSWORD_USER_NOT_REGISTERED
                notifyFragmentDetached()
            }

            MyAccountCreationViewModel.ForgotResetPassErrorCode
                .FORGOT_PASSWORD_DOB_NOT_FOUND.code -> {
                this.errorCode = MyAccountCreationViewModel.ForgotResetPassErrorCode
                    .FORGOT_PASSWORD_DOB_NOT_FOUND
                showWarningResource(
                    errorCode.errorTitle,
                    errorCode.errorMessage,
                )
            }

            MyAccountCreationViewModel.ForgotResetPassErrorCode
                .FORGOT_PASSWORD_LIMIT_EXCEED.code -> {
                this.errorCode = MyAccountCreationViewModel.ForgotResetPassErrorCode
                    .FORGOT_PASSWORD_LIMIT_EXCEED
                // A limit-exceeded error opens a full warning screen with an OK button and the web
                // chat messaging topic.
                val fragment =
                    ResultFragment.Builder<ResultFragment, Result>(
                        Result.ResultType.WARNING,
                        errorCode.errorTitle,
                    )
                        .withContent(errorCode.errorMessage)
                        .withPrimaryButton(R.string.okay)
                        .withMessagingQueueType(messagingQueueType)
                        .withMessagingTopic(R.string.messaging_topic_web_chat)
                        .build2()
                showFragment(fragment)
            }

            MyAccountCreationViewModel.ForgotResetPassErrorCode
                .FORGOT_PASSWORD_DOB_MISMATCH.code -> {
                this.errorCode = MyAccountCreationViewModel.ForgotResetPassErrorCode
                    .FORGOT_PASSWORD_DOB_MISMATCH
                val snackBarBuilder =
                    SnackbarHelper.Builder(
                        binding.root,
                        errorCode.errorTitle,
                        errorCode.errorMessage,
                    )
                // The contact-support action is added only while this feature flag is on.
                if (FeatureFlags.isMessageUsIncorrectDobOn()) {
                    snackBarBuilder
                        .setPrimaryAction(R.string.message_information) {
                            onContactSupportClick(errorCode, it)
                        }
                }
                snackBarBuilder.setEventLabel(
                    R.string.button,
                    getString(errorCode.errorTitle),
                )
                snackBarBuilder.show()
            }

            else -> {
                // Unmatched codes leave the stored errorCode unchanged, so getErrorCode still
                // returns the previous value.
                showFailureResource(
                    errorCode.errorTitle,
                    errorCode.errorMessage,
                )
            }
        }
    }

    private fun onContactSupportClick(
        errorCode: MyAccountCreationViewModel.ForgotResetPassErrorCode,
        it: View,
    ) {
        // The analytics label is the generic error message formatted with the error's title.
        BaseAnalytics.logEventWithLabel(
            R.string.button,
            R.string.analytics_cta_contact_support__title,
            getString(
                R.string.hybrid_generic_error_msg,
                getString(errorCode.errorTitle),
            ),
        )
        // The clicked view is unused; support opens with the generic enquiry topic on the
        // MOBILE_GENERAL queue.
        sendMessageType(
            R.string.messaging_topic_generic_enquiry,
            MessagingQueueType.MOBILE_GENERAL,
        )
    }

    fun canRetry(): Boolean = shouldRetry

    fun getErrorCode(): MyAccountCreationViewModel.ForgotResetPassErrorCode {
        return errorCode
    }

    override fun getFields(): ArrayList<ValidatedEditText> {
        return fields
    }

    override fun onFieldChanged(editText: ValidatedEditText, result: Boolean) {
        // Only valid results raise the count, which never goes above fieldCount; an invalid result
        // leaves it unchanged. With two fields, a valid email makes it 1 and a valid date of birth
        // makes it 2.
        if (result && validFieldCount < fieldCount) {
            validFieldCount++
        }

        // Once the count reaches fieldCount, every later change notifies the listener, which
        // checks isValid again, so the button can also turn off.
        if (validFieldCount >= fieldCount) {
            validationListener.onFieldsChanged(this)
        }
    }
}

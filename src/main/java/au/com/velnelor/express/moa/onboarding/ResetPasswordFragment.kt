/*
 * Lets the user set a new password from a reset token by entering it twice, then sends the token,
 * the password and the email to the view model and shows the outcome. onViewCreated reads the
 * token and email arguments, registers the two password fields, starts the Continue button
 * disabled and installs the listener that re-checks the button. Field changes raise a count, and
 * once every field has reported valid, each change calls updateButtonState. Continue logs
 * analytics, hides the keyboard and submits; LiveData observers then route success to a result
 * screen and errors through handleErrorCode.
 */
package au.com.velnelor.express.moa.onboarding

import app.session.StringIds
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import app.databinding.PasswordSetupBindingBase
import fragments.BaseFragment
import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener
import android.os.Bundle
import android.view.View

class ResetPasswordFragment: BaseFragment<AuthToken, MyAccountCreationViewModel, PasswordSetupBindingBase>(), CardFields,
        FieldChangeListener {
    /**
     * Holds the two password inputs; filled in onViewCreated and exposed through getFields for the
     * CardFields validation.
     */
    private val _fields = ArrayList<ValidatedEditText>()

    override fun getFields() = _fields
    /**
     * Number of valid results reported so far, capped at fieldCount by onFieldChanged.
     */
    private var filledCount = 0
    private var fieldCount = 0
    /**
     * Assigned at the end of onViewCreated; onFieldChanged needs it to be set once the count
     * reaches fieldCount.
     */
    private lateinit var listener: CardFieldsListener
    private var token = ""
    private var email = ""
    /**
     * Taken from the mapped error's isFullscreen in handleErrorCode and returned by
     * usesInlineMessages.
     */
    private var retryAllowed = false

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.password_setup

    override fun usesInlineMessages(): Boolean = retryAllowed

    @StringRes
    override fun getTitleResId(): Int = R.string.password_title

    @StringRes
    override fun getMessageId(): Int = R.string.messaging_topic_web_chat


    @StringRes
    override fun getDefaultMessage(): Int = 2131957262


    companion object {
        fun newInstance(token: String, email: String): ResetPasswordFragment = ResetPasswordFragment()
                .withArguments<ResetPasswordFragment>(token, email)

    }
    /**
     * With two fields, the first valid result makes the count 1 and nothing is notified; the
     * second makes it 2 and notifies. After that, every change, valid or not, notifies, so the
     * button can turn off again.
     */
    override fun onFieldChanged(editText: ValidatedEditText, result: Boolean) {
        if (result) {
            if (filledCount < fieldCount) {
                filledCount++
            }
        }
        if (filledCount >= fieldCount) {
            listener.onFieldsChanged(this)
        }
    }

    /**
     * Token expired or token not found shows a failure screen with Close and Retry. User not found
     * uses the generic error heading and message. Every other code shows the title and message of
     * its mapped enum entry.
     */
    fun handleErrorCode(code: String) {
        val resetError = MyAccountCreationViewModel.ForgotResetPassErrorCode.fromCode(code)
        retryAllowed = resetError.isFullscreen
        when (resetError.code) {
            MyAccountCreationViewModel.ForgotResetPassErrorCode.RESET_PASSWORD_TOKEN_EXPIRED.code, MyAccountCreationViewModel.ForgotResetPassErrorCode.RESET_PASSWORD_TOKEN_NOT_FOUND.code -> {
                showFragment(ResultMessageFragment.Builder(Result.ResultType.FAILURE, resetError.errorTitle)
                        .withContent(resetError.errorMessage)
                        .withPrimaryButton(R.string.close_button_text)
                        .withSecondaryButton(R.string.retry_button_text)
                        .withMessagingTopic(R.string.messaging_topic_web_chat)
                        .build2())
            }
            MyAccountCreationViewModel.ForgotResetPassErrorCode.RESET_PASSWORD_USER_NOT_FOUND.code -> {
                showFailureResource(StringIds.errorHeading, StringIds.errorMessage)
            }
            else ->
                showFailureResource(resetError.errorTitle, resetError.errorMessage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        token = getArgument(DataView.Arg.FIRST)
        email = getArgument(DataView.Arg.SECOND)
        // Clearing first keeps a recreated view from adding a second pair of fields, which would
        // double fieldCount.
        _fields.clear()
        _fields.add(binding.onboardingPassword)
        _fields.add(binding.confirmPassword)
        fieldCount = _fields.size
        registerFieldListeners(this)
        binding.confirmPassword.setPartner(binding.onboardingPassword)
        binding.passwordSetupContinueButton.setOnClickListener { onContinueClicked(it) }
        // Stays off until the listener sees matching, valid entries.
        binding.passwordSetupContinueButton.isEnabled = false
        listener = CardFieldsListener {
            updateButtonState(binding, it)
        }
    }

    private fun onContinueClicked(view: View) {
        BaseAnalytics.logEventWithValues(2131953461, 2131953209, 2131952463)
        AppUtils.hideKeyboard(activity)
        submitPasswordReset()
    }

    private fun updateButtonState(binding: PasswordSetupBindingBase, cardFields: CardFields) {
        // Both conditions must hold; for example, "abc1" against "abc2" keeps the button off even
        // if each field is valid on its own.
        binding.passwordSetupContinueButton.isEnabled = binding.onboardingPassword.value == binding.confirmPassword.value && cardFields.isValid
    }

    private fun submitPasswordReset() {
        // The observers are attached before resetPassword runs so that its result reaches
        // onResetSuccess or onResetError; they are bound to viewLifecycleOwner and stop when the
        // view is destroyed.
        viewModel.getResetSuccess().observe(viewLifecycleOwner) { onResetSuccess() }
        viewModel.getResetError().observe(viewLifecycleOwner) { onResetError(it) }
        viewModel.apply {
            resetPassword(token, binding.onboardingPassword.value, email)
        }
    }

    private fun onResetSuccess() {
        showFragment(ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.reset_password_title)
                .withContent(R.string.reset_password_complete)
                .withPrimaryButton(R.string.button_ok)
                .withMessagingTopic(R.string.messaging_topic_web_chat)
                .build2())

    }

    private fun onResetError(throwable: Throwable) {

        // A RestException carries the server errorCode used for the specific screens; any other
        // throwable goes to the generic onError.
        if (throwable is RestException) {
            ErrorHandler.logRestError(throwable)
            handleErrorCode(throwable.errorCode)
        } else {
            onError(throwable)
        }
    }
}

/*
 * Lets the user change their My Account password through two validated fields, the current
 * password and then the new one. Field listeners count valid inputs, and once all fields are valid
 * the CardFieldsListener recomputes the button state. A click sends an UpdatePasswordRequest
 * through ProfileSharedViewModel. Success shows a result screen with a login button and clears all
 * sessions, and a RestException maps its error code to a title and message.
 */
package au.com.velnelor.express.moa.myaccount

import android.os.Bundle
import android.view.View
import app.session.AppSession
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.myaccount.model.UpdatePasswordRequest
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import fragments.BaseFragment
import app.databinding.PasswordViewBinding
import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener
import java.io.Serializable
import java.util.ArrayList

/**
 * Screen for changing the My Account password.
 */
class PasswordUpdateFragment : BaseFragment<Serializable, ProfileSharedViewModel, PasswordViewBinding>(), CardFields, FieldChangeListener {

    /**
     * Set from the error returned for the last failed password update.
     */
    var isPasswordValid = false
        private set
    /**
     * Holds the current password field first, then the new password field.
     */
    private val fields = ArrayList<ValidatedEditText>()
    override fun getFields(): List<ValidatedEditText> = fields
    override fun usesInlineMessages(): Boolean = isPasswordValid
    override fun getLayoutId(): Int = R.string.password_update

    override fun getLayoutResId(): Int = R.layout.fragment_profile_password_update
    private lateinit var listener: CardFieldsListener
    /**
     * Set to 2 in onViewCreated.
     */
    private var fieldCount = 0
    /**
     * Counts valid reports and never goes above fieldCount.
     */
    private var validCount = 0
    override fun getDefaultMessage(): Int = R.string.my_account_update_password_error

    companion object {
        @JvmStatic
        fun newInstance(): PasswordUpdateFragment = PasswordUpdateFragment()
    }

    /**
     * validCount only rises, since a false result never lowers it. A valid current password gives
     * 1 and a valid new password gives 2, which fires the listener. After that, every change fires
     * it, because 2 >= 2.
     */
    override fun onFieldChanged(editText: ValidatedEditText?, result: Boolean) {
        if (result)
            if (validCount < fieldCount)
                validCount++
        if (validCount >= fieldCount) listener.onFieldsChanged(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        fields.clear()
        fields.add(binding.passwordEditText)
        fields.add(binding.passwordField)
        fieldCount = fields.size

        registerFieldListeners(this)

        val fragment = this
        binding.button.setOnClickListener { onUpdateClicked(fragment) }
        // The button starts disabled until updateButtonState enables it.
        binding.button.isEnabled = false

        listener = CardFieldsListener { updateButtonState(binding, fragment, it) }
    }

    private fun showCodeError(code: String) {
        val errorInfo = ProfileSharedViewModel.fromCode(code)
        // A full-screen error turns inline messages off, and any other error turns them on.
        isPasswordValid = !errorInfo.isFullscreen
        showFailureResource(errorInfo.errorTitle, errorInfo.errorMessage)
    }

    private fun onUpdateClicked(fragment: PasswordUpdateFragment) {
        AppUtils.hideKeyboard(fragment.activity)
        BaseAnalytics.logEventWithValues(R.string.db_category_change_password_portal, R.string.db_screen_change_password_portal, R.string.db_event_initiate)
        fragment.submitPasswordUpdate()
    }

    private fun submitPasswordUpdate() {
        val currentPassword = binding.passwordEditText.value
        val newPassword = binding.passwordField.value
        // The username comes from the stored My Account auth data.
        val newPasswordRequest = UpdatePasswordRequest(currentPassword, newPassword, Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME).toString())

        viewModel.updatePassword(newPasswordRequest, { _ ->
            showFragment(ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.my_account_update_pass_success_title)
                    .withContent(R.string.my_account_update_pass_success_content)
                    .withPrimaryButton(R.string.button_login)
                    .build2() as ResultFragment)

            // All sessions are cleared once the change succeeds, and the success screen's primary
            // button is login.
            AppSession.getConfigProvider().clearAllSessions()
        }) { throwable ->
            if (throwable is RestException) {
                ErrorHandler.logRestError(throwable)
                showCodeError(throwable.errorCode)
            } else
                onError(throwable)
        }
    }

    /**
     * Equal values, such as "abc" and "abc", put the same-password error on the new field and keep
     * the button disabled. Otherwise the button is enabled only when cardFields reports valid.
     */
    private fun updateButtonState(binding: PasswordViewBinding, fragment: PasswordUpdateFragment, cardFields: CardFields) {
        val areEqual = binding.passwordEditText.value == binding.passwordField.value
        if (areEqual) {
            binding.passwordField.setBackgroundResource(R.drawable.edit_text_background)
            binding.passwordField.setError(AppUtils.getStringRes(R.string.password_error_same_new))
        } else
            binding.passwordField.setBackgroundResource(
                    if (fragment.isValid()) R.drawable.edit_text_background_entered
                    else R.drawable.edit_text_background

            )

        binding.button.isEnabled = (binding.passwordEditText.value != binding.passwordField.value)
                && cardFields.isValid()
    }
}

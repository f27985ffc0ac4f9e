/*
 * Shows a password screen for an account whose email comes in as a fragment argument, and signs
 * the user in with that email and the typed password. setUpViews must run first, from
 * onViewCreated: it reads the email, registers the password field, shows the masked email and
 * wires the buttons. Field-change callbacks count valid fields and pass through listener to enable
 * or disable submit. Submitting calls the view model's login, first logging out and cleaning up
 * any existing account token. The outcome comes back through showData on success or onError, which
 * turns the auth failure cause into a snackbar.
 */
package au.com.velnelor.express.moa.onboarding

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import au.com.velnelor.express.R
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.AuthError
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.AccountCallbackListener
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.EmailMasker
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.AccountViewModel
import au.com.velnelor.express.moa.tmo.TmoOrderHelper
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import databinding.FragmentLoginAccountBinding
import app.logging.Logger
import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener
import java.io.IOException

class LoginAccountFragment : BaseDataFragment<MultiServiceProfile,
        AccountViewModel, FragmentLoginAccountBinding>(), CardFields, FieldChangeListener,
        AccountCredentials
{

    // Number of registered fields, set in setUpViews. With only the password registered, it is 1.
    private var fieldCount = 0
    // Count of validated change events, capped at fieldCount. Nothing in this class lowers it.
    private var validCount = 0
    // Assigned at the end of setUpViews. onFieldChanged reads it once every field has reported
    // valid, so it must be set before then.
    private lateinit var listener: CardFieldsListener
    private var _fields = ArrayList<ValidatedEditText>()

    // Empty until setUpViews reads the fragment argument. Both login paths and getEmail use it.
    private var email: String = ""


    override fun getLayoutId(): Int = 2131957756

    /**
     * Logs in with the entered password
     */
    private fun submitLogin(view: View) {

        // Read at click time. The logout branch reuses this captured value after the logout
        // completes, even if the field changes in between.
        val password = binding.inputPassword.text.toString()
        // Log out an existing account user before logging in again
        if (TokenManager.hasToken(TokenManager.Type.ACCOUNT)) {
            // The logout is started here. The login is issued only after the
            // AccountRemovedListener.onComplete cleanup has run.
            showInfo(R.string.submitting_changing)
            MyAccountAuth.logout(object : AccountCallbackListener {
                override fun onComplete() {
                    // Runs the cleanup directly on the logout thread path: it clears the stored
                    // order number and the service selection, then logs out all account tasks,
                    // before the new login starts.
                    AccountRemovedListener().onComplete()
                    showInfo(R.string.submitting)
                    viewModel.login(email, password)
                }
            })
            // Returning here stops the second, immediate login below from also being issued.
            return
        }
        showInfo(R.string.submitting)

        viewModel.login(email, password)
    }

    private fun resetLayout() {
        AppUtils.toggleKeyboard(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun setUpViews() {

        // The cast throws if the argument is missing or is not a String. newInstance supplies it.
        email = getSerializableArgument(DataView.Arg.FIRST) as String
        // Clearing first keeps the list at one entry if the view is created again.
        _fields.clear()
        with(_fields) {
            add(binding.inputPassword)
        }
        fieldCount = _fields.size
        // Listener registration happens before listener is assigned on the last line of this
        // method.
        registerFieldListeners(this)

        // show the email masked with asterisks
        val masked = EmailMasker.maskEmailWith(email, "*")
        binding.maskedEmail.setText(masked)

        binding.inputPassword.requestFocus()
        binding.submitButton.setOnClickListener { view -> submitLogin(view) }
        // Submit stays disabled until the field listener reports the fields as valid.
        binding.submitButton.isEnabled = false

        binding.backButton.setOnClickListener { v ->  onBackClicked(v) }

        binding.forgotPassword.setOnClickListener { v -> onForgotPasswordClicked(v) }
        // The lambda gets this fragment as CardFields and enables submit from its isValid.
        listener = CardFieldsListener { fields -> updateSubmitState(fields) }
    }

    private fun onBackClicked(v: View?) {
        notifyFragmentDetached() // go back
    }

    private fun onForgotPasswordClicked(v: View?) {
        BaseAnalytics.logEventWithValues(
            2131953440,
            2131953209,
            2131955558
        )
        sendStatusMessage() // go to forgot password
    }

    private fun updateSubmitState(fields: CardFields) {
        binding.submitButton.isEnabled = fields.isValid
    }

    override fun getEmail(): String {
        return email
    }

    override fun getPassword(): String {
        return binding.inputPassword.value
    }

    // FieldChangeListener implementation
    override fun onFieldChanged(field: ValidatedEditText?, validated: Boolean) {
        // count validated fields up to the total and notify once all of them are valid
        if (validated && validCount < fieldCount)
            // For example, with fieldCount 1, the first validated change raises validCount to 1.
            // From then on every change notifies the listener, valid or not, and updateSubmitState
            // re-reads isValid so the button follows the current state.
            validCount++

        if (validCount >= fieldCount)
            listener.onFieldsChanged(this)
    }

    override fun onError(throwable: Throwable?) {
        if (throwable is AuthError) {
            val authError = throwable
            if (authError.throwable is RestException) {
                BaseAnalytics.logException(
                    2131953395,
                    2131953260,
                    2131953669,
                    throwable
                )
                // The server's error details are matched below by substring against the Error
                // enum.
                var description = (authError.throwable as RestException).errorDetails
                ErrorHandler.logRestError(authError.throwable)
                if (!TextUtils.isEmpty(description)) {
                    // Branches are tested in order and the first contained substring wins,
                    // case-sensitive. For example, "Account blocked" picks BLOCKED, and a text
                    // with none of the substrings falls to the generic invalid-password message.
                    when {
                        description.contains(Error.INVALID.description) -> SnackbarHelper.Builder(
                            binding.root,
                            R.string.incorrect_password_title,
                            R.string.incorrect_password
                        ).show()
                        description.contains(Error.BLOCKED.description) -> SnackbarHelper.Builder(
                            binding.root,
                            R.string.incorrect_password_title,
                            R.string.account_blocked
                        ).show()
                        // The current service id fills the message, or an empty string when there
                        // is none.
                        description.contains(Error.NOT_ASSOCIATED.description) -> SnackbarHelper.Builder(
                            binding.root,
                            R.string.incorrect_password_title,
                            R.string.service_not_linked,
                            Service.getServiceId().orEmpty()
                        ).show()
                        description.contains(Error.EMAIL_NOT_CONFIRMED.description) -> SnackbarHelper.Builder(
                            binding.root,
                            R.string.error_pin_incorrect,
                            R.string.my_account_email_not_confirmed
                        ).show()
                        else -> SnackbarHelper.Builder(
                            binding.root,
                            R.string.incorrect_password_title,
                            R.string.invalid_password
                        ).show()
                    }
                } else {
                    // Rest errors with empty details get the same message as an unmatched
                    // description.
                    SnackbarHelper.Builder(
                        binding.root,
                        R.string.incorrect_password_title,
                        R.string.invalid_password
                    ).show()
                }
            } else if (authError.throwable is IOException) {
                // The return skips nothing further here; it only makes explicit that network
                // failures are left to handleNetworkIoError.
                handleNetworkIoError(authError.throwable as IOException)
                return
            } else {
                SnackbarHelper.Builder(
                    binding.root,
                    R.string.incorrect_password_title,
                    2131954901
                ).show()
            }
        } else if (throwable is AccountViewModel.UserError) {
            // A view-model user error is logged, then shown as an invalid password.
            Logger.logException(throwable)
            SnackbarHelper.Builder(
                binding.root,
                R.string.incorrect_password_title,
                R.string.invalid_password
            )
                .show()
        } else {
            // Errors of any other type fall back to the base fragment's handling.
            super.onError(throwable)
        }
    }

    /**
     * Display finished fetching data...
     */
    override fun showData(data: MultiServiceProfile?) {
        super.showData(data)

        // Marks the session as a manual account login and not an automatic one.
        Auth.setCurrentUserData(Auth.Key.IS_AUTO_ACCOUNT, "false")
        AppUtils.hideKeyboard(activity)
        // Notifies the host after the base class has displayed the profile.
        notifyWindowAttached()
    }

    // Substrings looked for inside a RestException's errorDetails in onError.
    private enum class Error(val description: String) {
        INVALID("Invalid username or password"),
        NOT_ASSOCIATED("not associated"),
        EMAIL_NOT_CONFIRMED("email hasn't been confirmed"),
        BLOCKED("blocked");
    }

    // Nested rather than inner, so it holds no fragment reference. submitLogin calls it directly
    // after logout.
    class AccountRemovedListener : AccountCallbackListener {
        override fun onComplete() {
            TmoOrderHelper.clearStoredOrderNumber()
            MultiServiceUtil.clearSelection()
            AccountTasks.logOutAll()
        }
    }

    override fun getMessageId(): Int =
        R.string.one_account

    override fun getDefaultMessage(): Int =
        R.string.one_account_login

    override fun onResume() {
        super.onResume()

        // Posting to the view queue defers the keyboard reset until after the view is attached and
        // laid out.
        binding.maskedEmail.post { resetLayout() }
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_login_account

    override fun getFields(): ArrayList<ValidatedEditText>
    {
        return _fields
    }

    companion object {
        fun newInstance(email: String): LoginAccountFragment {
            // setUpViews later expects this email under DataView.Arg.FIRST.
            return LoginAccountFragment().withArguments(email)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired only after the base class has set up the binding.
        setUpViews()
    }
}

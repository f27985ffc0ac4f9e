/*
 * Collects a password and date of birth for an email and token passed in as arguments, then asks
 * MyAccountCreationViewModel to create the account. Both inputs are registered as validated
 * fields, and the continue button stays disabled until onFieldChanged has counted both as valid
 * and the listener reports the fields valid. Clicking continue first logs out any account that
 * already holds an account token, then observes the view model's login result and error and starts
 * creation. Success marks the account created and unlocks auth; a 400 REST error maps to errorCode
 * and decides whether messages show inline.
 */
package au.com.velnelor.express.moa.onboarding

import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener
import app.databinding.PasswordFormBinding
import android.accounts.Account
import android.os.Bundle
import android.view.View
import app.session.AppSession
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.AccountCallbackListener
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.EmailMasker
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.tmo.TmoOrderHelper
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.widget.AppWidgetHelper
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import network.AuthLockUtil
import java.io.IOException

class CreateAccountFragment : BaseDataFragment<AuthToken, MyAccountCreationViewModel, PasswordFormBinding>(), CardFields, FieldChangeListener, AccountCredentials {

    override fun getLayoutResId(): Int =
        R.layout.fragment_create_account

    override fun getLayoutId(): Int =
        R.string.activity_account_create_passwordform

    /**
     * Filled from the first argument in onViewCreated.
     */
    private var email: String = ""

    /**
     * Filled from the second argument and forwarded unchanged to createAccount.
     */
    private var token: String = ""

    private val _fields = ArrayList<ValidatedEditText>()


    override fun getFields() = _fields
    private lateinit var validationListener: CardFieldsListener
    /**
     * Set in onViewCreated to the number of registered fields, which is two; validFieldCount
     * climbs toward it and never past it.
     */
    private var requiredFieldCount: Int = 0
    private var validFieldCount: Int = 0
    /**
     * Set from the mapped error's isFullscreen on a 400 response and returned by
     * usesInlineMessages.
     */
    private var shouldRetry: Boolean = false
    /**
     * Keeps the generic error unless a 400 REST error arrives and is mapped through fromCode.
     */
    var errorCode: MyAccountCreationViewModel.CreateAccountErrorCode = MyAccountCreationViewModel.CreateAccountErrorCode.GENERIC_CREATE_ACCOUNT_ERROR
        private set

    override fun usesInlineMessages(): Boolean = shouldRetry

    /**
     * Reads the live input, so it needs the view binding to exist.
     */
    override fun getPassword(): String {
        return binding!!.passwordInput.value
    }

    override fun getEmail(): String {
        return email
    }

    override fun getMessageId(): Int =
        R.string.layout_snackbar_message_text

    override fun getDefaultMessage(): Int =
        R.string.create_account_error

    /**
     * Each passing result raises the count by one, capped at requiredFieldCount. With two fields,
     * a valid password gives 1 and nothing is sent. A valid date of birth then gives 2 and the
     * listener runs. From then on every change reaches the listener, passing or not, so isValid()
     * decides the button state.
     */
    override fun onFieldChanged(editText: ValidatedEditText, result: Boolean) {
        // Notify the listener once every required field has validated
        if (result && validFieldCount < requiredFieldCount) validFieldCount++
        if (validFieldCount >= requiredFieldCount) validationListener.onFieldsChanged(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read in the order newInstance passed them: email first, then token.
        email = getSerializableArgument(DataView.Arg.FIRST) as String
        token = getSerializableArgument(DataView.Arg.SECOND) as String

        val binding = binding
        // Cleared first so that a recreated view does not register its fields twice.
        _fields.clear()
        _fields.add(binding!!.passwordInput)
        _fields.add(binding.dateOfBirthEditText)
        requiredFieldCount = _fields.size
        registerFieldListeners(this)
        // Only a masked form of the email is displayed.
        binding.textView.text = EmailMasker.maskEmailWith(email, "*")
        binding.button.setOnClickListener { onContinueClicked(it) }
        // Stays disabled until validationListener enables it from isValid().
        binding.button.isEnabled = false
        validationListener = CardFieldsListener { binding.button.isEnabled = it.isValid()}
        SnackbarHelper.Builder(binding.root, R.string.notification_moa_enable_thirdparty_title, R.string.notification_moa_enable_thirdparty_message).show()
        Analytics.trackCounter(R.string.analytics_screen_views, R.string.moa_onboarding_create_account, R.string.moa_onboarding_account_input_form)
    }

    private fun onContinueClicked(v: View) {
        // An existing account token is logged out before the new account is created. Whether a
        // customer was cached, and which account was selected, are captured now for use when
        // logout completes.
        if (TokenManager.hasToken(TokenManager.Type.ACCOUNT)) {
            val account = AppSession.getSelectedAccount()
            val hasCustomer = CustomerCache.hasCustomer()
            showInfo(R.string.account_removed_from_device)
            MyAccountAuth.logout(AccountReadyCallback(hasCustomer, account))
        }
        Analytics.trackCounter(R.string.analytics_screen_views, R.string.moa_onboarding_main_intro, R.string.moa_onboarding_next)
        // Results arrive through these observers, which are tied to the view lifecycle.
        viewModel.getLoginResult().observe(viewLifecycleOwner) { this.onTokenCreated(it) }
        viewModel.getLoginError().observe(viewLifecycleOwner) { this.onCreateError(it) }
        // The date of birth typed in the form is converted by DateUtil to the service format
        // before it is sent.
        viewModel.createAccount(email, token, binding!!.passwordInput.value, DateUtil.reformatDobAsServiceDate(binding!!.dateOfBirthEditText.text!!.toString()))
    }

    private fun onTokenCreated(loginResult: AuthToken) {
        Analytics.trackCounter(R.string.analytics_screen_views, R.string.moa_onboarding_account_created, R.string.moa_onboarding_completed)
        AppUtils.hideKeyboard(activity)
        // Records that account creation finished and clears the auth lock before calling
        // notifyWindowAttached.
        OnboardingUtil.setMyAccountCreated()
        AuthLockUtil.setLocked(false)
        notifyWindowAttached()
    }

    private fun onCreateError(e: Throwable) {
        // Network IO errors go to handleNetworkIoError. Other REST errors are logged and, only
        // when the status string equals "400", mapped to a specific errorCode. Every RestException
        // ends in notifyFragmentDetached, and any other error goes to onError.
        if (ErrorHandler.isNetworkIoError(e)) {
            handleNetworkIoError(e as IOException)
        } else if (e is RestException) {
            ErrorHandler.logRestError(e)
            if ("400" == e.getStatus()) {
                errorCode = MyAccountCreationViewModel.CreateAccountErrorCode.fromCode(e.getErrorCode())
                Analytics.trackCounter(R.string.analytics_screen_views, R.string.moa_onboarding_account_error, errorCode.errorMessage)
                shouldRetry = errorCode.isFullscreen
            }
            notifyFragmentDetached()
        } else {
            onError(e)
        }
    }

    /**
     * Runs after logout. The captured account is removed only if no customer was cached at click
     * time, while the stored order number, service selection and widgets are reset in every case.
     */
    class AccountReadyCallback(private val hasCustomer: Boolean, private val account: Account?) : AccountCallbackListener {
        override fun onComplete() {
            if (!hasCustomer) {
                Auth.removeAccount(account)
            }
            TmoOrderHelper.clearStoredOrderNumber()
            MultiServiceUtil.clearSelection()
            AppWidgetHelper.refreshWidgetsForAuth()
        }
    }

    companion object {

        /**
         * Passes email then token as arguments, matching the order in which onViewCreated reads
         * them.
         */
        fun newInstance(email: String, token: String): CreateAccountFragment {
            return CreateAccountFragment().withArguments<CreateAccountFragment>(email, token)
        }
    }
}

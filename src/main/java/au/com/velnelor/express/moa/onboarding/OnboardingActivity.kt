/*
 * Runs onboarding inside one activity by swapping fragments as each step reports back through the
 * fragment attach, visible and detach callbacks. A new user verifies the token given as the first
 * argument, then creates an account or logs in. The email and password collected there drive
 * either PIN setup then confirmation, or PIN verification, which can fall back to LoginActivity.
 * Biometrics are offered last when available. The fields carry credentials, the PIN attempt
 * counter and the last account error between steps. finishOnboarding sets the activity result and,
 * when an account token exists, loads the profile before finishing.
 */
package au.com.velnelor.express.moa.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.auth.biometric.BiometricHelper
import app.auth.biometric.EnableBiometricFragment
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.service.model.CheckPinStatusResponse
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.ManualRegisterActivity
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.common.UserDataKey
import au.com.velnelor.express.moa.settings.PinApi
import au.com.velnelor.express.moa.settings.PinData
import au.com.velnelor.express.moa.settings.PinFragment
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import fragments.BaseDataViewActivity
import network.AuthLockUtil

class OnboardingActivity :
    BaseDataViewActivity<Void, PinApi, ViewDataBinding>(),
    Marker2,
    UiMarker {

    /**
     * Token from the first argument, or empty when absent; it is handed to VerifyTokenFragment and
     * CreateAccountFragment.
     */
    private lateinit var token: String
    /**
     * Set to true once VerifyTokenFragment reports back.
     */
    private var tokenVerified: Boolean = false
    /**
     * Incremented each time a SETUP result builds the CONFIRM screen and reset to 0 on
     * START_AGAIN; the value is passed to setMinPinLength.
     */
    private var pinSetupAttempt: Int = 0
    /**
     * Assigned only when CreateAccountFragment or LoginAccountFragment reports back. The PIN SETUP
     * branch reads it, so reaching that branch before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var username: String
    private lateinit var password: String
    /**
     * Ordinal of the last CreateAccountFragment error; the ResultFragment branch compares it to
     * choose between manual registration and finishing.
     */
    private var errorCode: Int = 0
    /**
     * Holds the emailId reported by VerifyTokenFragment, which is passed on to the create or login
     * screen.
     */
    private var accountToken: String = ""

    override fun getLayoutId() = 0

    override fun getLayoutResId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty token rather than a null.
        token = (getArgument(DataView.Arg.FIRST) as String?) ?: ""
        dismissDialogs()
        showInitialScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 106 is the request code used to launch LoginActivity from PIN VERIFY, and 111 is used to
        // launch ManualRegisterActivity. Any other pair is ignored and the current step stays.
        if (requestCode == 106 && resultCode == 101) {
            offerBiometrics()
        } else if (requestCode == 111 && resultCode == 101) {
            // A successful manual registration ends onboarding with the same 101 result that a
            // completed PIN and biometrics flow produces.
            finishOnboarding(101)
        }
    }

    override fun onBackPressed() {
        // Back never returns to an earlier step; it always ends the flow with 103.
        finishOnboarding(103)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Each branch either yields the next fragment, which is shown by replaceFragment at the
        // end, or returns early after handling navigation itself.
        val f: BaseDataFragment<*, *, *> = when (fragment) {
            is VerifyTokenFragment -> {
                accountToken = fragment.emailId
                tokenVerified = true
                BaseAnalytics.logEventWithValues(
                    R.string.value_screenCategory_digitalAuth,
                    R.string.value_screenSubCategory_onboarding,
                    R.string.value_screenTitle_verifyEmail
                )
                // An unregistered user goes to account creation with both tokens. A registered
                // user is marked as having an account, so the next showInitialScreen goes to login
                // or PIN verify instead of token verification.
                if (!fragment.isUserRegistered) {
                    OnboardingUtil.trackOnboardingStep(OnboardingUtil.Step.CREATE_ACCOUNT, true)
                    CreateAccountFragment.newInstance(accountToken, token)
                } else {
                    OnboardingUtil.setMyAccountCreated()
                    LoginAccountFragment.newInstance(accountToken)
                }
            }
            is CreateAccountFragment,
            is LoginAccountFragment -> {
                // Both fragment types must implement AccountCredentials, or this cast throws. The
                // credentials are kept in fields because later PIN screens are built with them.
                val credentials = fragment as AccountCredentials
                username = credentials.getEmail()
                password = credentials.getPassword()
                startPinFlow(username, password, fragment is LoginAccountFragment)
                return
            }
            is ResultMessageFragment -> {
                BaseAnalytics.logEventWithValues(
                    R.string.value_screenCategory_digitalAuth,
                    R.string.value_screenSubCategory_auth,
                    R.string.value_screenTitle_emailSent
                )
                // The outcome comes back through onActivityResult with request code 111.
                startActivityForResultWithArgs(111, ManualRegisterActivity::class.java, true)
                return
            }
            is ResultFragment -> {
                // errorCode was stored when CreateAccountFragment detached. These two errors send
                // the user to manual registration; any other result ends onboarding with 102.
                if (errorCode == MyAccountCreationViewModel.CreateAccountErrorCode.CREATE_ACCOUNT_DEPRICATION_ISSUE.ordinal ||
                    errorCode == MyAccountCreationViewModel.CreateAccountErrorCode.CREATE_ACCOUNT_INVALID_IDM_TOKEN.ordinal
                ) {
                    BaseAnalytics.logEventWithValues(
                        R.string.value_screenCategory_digitalAuth,
                        R.string.value_screenSubCategory_auth,
                        R.string.value_screenTitle_emailSent
                    )
                    startActivityForResultWithArgs(111, ManualRegisterActivity::class.java, true)
                    return
                }
                BaseAnalytics.logEventWithValues(
                    R.string.value_screenCategory_digitalAuth,
                    R.string.value_screenSubCategory_auth,
                    R.string.button_continue
                )
                finishOnboarding(102)
                return
            }
            is PinFragment -> {
                // The entered PIN is passed as the subtitle of the next screen, so CONFIRM can
                // compare against it.
                val newPin = fragment.newPin
                when (fragment.pinMode) {
                    PinData.Mode.SETUP -> {
                        OnboardingUtil.trackOnboardingStep(OnboardingUtil.Step.SETUP_PIN, true)
                        // The counter is pre-incremented, so the first confirm screen gets 1, a
                        // second SETUP pass gets 2, and so on.
                        PinFragment.Builder<PinFragment>(PinData.Mode.CONFIRM)
                            .setSubtitle(newPin)
                            .setStepIndex(R.string.step_confirm_pin)
                            .setFlow(PinData.Flow.ONBOARDING)
                            .setMinPinLength(++pinSetupAttempt)
                            .setTitleAndSubtitle(username, password).build()
                    }
                    PinData.Mode.CONFIRM -> {
                        OnboardingUtil.trackOnboardingStep(OnboardingUtil.Step.CONFIRM_PIN, true)
                        offerBiometrics()
                        return
                    }
                    PinData.Mode.START_AGAIN -> {
                        // Starting again resets the counter, so the rebuilt START_AGAIN screen
                        // receives 0.
                        pinSetupAttempt = 0
                        PinFragment.Builder<PinFragment>(PinData.Mode.START_AGAIN)
                            .setSubtitle(newPin)
                            .setStepIndex(R.string.step_set_new_pin)
                            .setSecondaryLabelRes(R.string.change_forgot_pin)
                            .setFlow(PinData.Flow.ONBOARDING)
                            .setMinPinLength(pinSetupAttempt).build()
                    }
                    PinData.Mode.VERIFY -> {
                        offerBiometrics()
                        return
                    }
                    else -> return
                }
            }
            is EnableBiometricFragment -> {
                // Accepting biometrics stores the flag as true; dismissing the fragment (see
                // onFragmentDetached) stores false. Both finish with 101.
                AuthLockUtil.setBiometricEnabled(true)
                OnboardingUtil.trackOnboardingStep(OnboardingUtil.Step.BIOMETRICS, true)
                finishOnboarding(101)
                return
            }
            else -> return
        }
        replaceFragment(f)
    }

    /**
     * A PIN screen in VERIFY mode sends the user to LoginActivity (request 106). Any other PIN
     * mode is replaced by a locked-PIN failure result. CreateAccountFragment ends onboarding with
     * 102.
     */
    override fun onFragmentVisible(fragment: Fragment) {
        when (fragment) {
            is PinFragment -> {
                when (fragment.pinMode) {
                    PinData.Mode.VERIFY -> {
                        startActivityForResultWithArgs(106, LoginActivity::class.java, null, true)
                    }
                    else -> {
                        // When this ResultFragment later attaches, onFragmentAttached logs
                        // analytics and finishes with 102, unless errorCode matches one of the
                        // manual-registration errors.
                        val r = ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, R.string.pin_error_title)
                            .withContent(R.string.pin_locked_for_operation)
                            .withPrimaryButton(R.string.button_continue)
                            .build2()
                        replaceFragment(r)
                    }
                }
            }
            is CreateAccountFragment -> {
                finishOnboarding(102)
            }
            else -> super.onFragmentVisible(fragment)
        }
    }

    /**
     * Branches that don't return fall through to finishOnboarding(102) at the end. These are
     * ResultMessageFragment, VerifyTokenFragment, LoginAccountFragment, non-VERIFY PIN screens and
     * ResultFragment. Unlisted fragments return without finishing.
     */
    override fun onFragmentDetached(fragment: Fragment) {
        when (fragment) {
            is ResultMessageFragment -> {
                BaseAnalytics.logEventWithValues(
                    R.string.value_screenCategory_digitalAuth,
                    R.string.value_screenSubCategory_auth,
                    R.string.button_cancel
                )
            }
            is CreateAccountFragment -> {
                // The local shadows the field; only its ordinal is kept, for the ResultFragment
                // branch in onFragmentAttached.
                val errorCode = fragment.errorCode
                this.errorCode = errorCode.ordinal
                // A fullscreen error replaces the screen with a ResultFragment. Otherwise a
                // snackbar is shown and the user stays on the current step.
                if (errorCode.isFullscreen) {
                    val builder = ResultFragment.Builder<ResultFragment, Result>(errorCode.resultType, errorCode.errorTitle)
                        .withContent(errorCode.errorMessage)
                        .withPrimaryButton(errorCode.positiveButton)
                        .withMessagingTopic(R.string.messaging_topic_web_chat)
                    // A negativeButton of 0 means the result has no secondary button.
                    if (errorCode.negativeButton != 0) {
                        builder.withSecondaryButton(errorCode.negativeButton)
                    }
                    val f: BaseDataFragment<*, *, *> = builder.build2()
                    replaceFragment(f)
                    return
                } else {
                    SnackbarHelper.Builder(rootView, errorCode.errorTitle, errorCode.errorMessage).show()
                    return
                }
            }
            is VerifyTokenFragment,
            is LoginAccountFragment -> {
            }
            is EnableBiometricFragment -> {
                AuthLockUtil.setBiometricEnabled(false)
                finishOnboarding(101)
                return
            }
            is PinFragment -> {
                when (fragment.pinMode) {
                    PinData.Mode.VERIFY -> {
                        // A VERIFY PIN screen that detaches falls back to LoginActivity; its
                        // result arrives through onActivityResult with request 106.
                        startActivityForResultWithArgs(106, LoginActivity::class.java, null, true)
                        return
                    }
                    else -> {
                    }
                }
            }
            is ResultFragment -> {
                BaseAnalytics.logEventWithValues(
                    R.string.value_screenCategory_digitalAuth,
                    R.string.value_screenSubCategory_auth,
                    R.string.button_cancel
                )
            }
            else -> return
        }
        finishOnboarding(102)
    }

    /**
     * The result is set before anything else so it holds on every path. Only 101 resets the
     * profile saved time to "0", shows the success message, clears the locked-out flag and marks
     * onboarding complete.
     */
    private fun finishOnboarding(result: Int) {
        setResult(result)
        if (result == 101) {
            Auth.setCurrentUserData(Auth.Key.MULTI_SERVICE_PROFILE_SAVED_TIME, "0")
            showInfo(R.string.login_successful)
            Auth.setCurrentUserData(UserDataKey.IS_LOCKED_OUT, "false")
            OnboardingUtil.setOnboardingStatus(true)
        }
        // With an account token, finish() runs only after a non-null profile loads. A null profile
        // or an error shows a failure, logs out and does not call finish() here. Without a token
        // the activity finishes at once.
        if (TokenManager.hasToken(TokenManager.Type.ACCOUNT)) {
            paymentController.loadProfile({ multiServiceProfile: MultiServiceProfile? ->
                if (multiServiceProfile == null) {
                    showFailureResource(R.string.my_account, R.string.profile_failure)
                    showInfo(R.string.profile_retrieval_logout)
                    MyAccountAuth.logout(null)
                } else {
                    finish()
                }
            }, { e: Throwable? ->
                showFailureResource(R.string.my_account, R.string.profile_failure)
                showInfo(R.string.profile_retrieval_logout)
                MyAccountAuth.logout(null)
            })
        } else {
            finish()
        }
    }

    // On login the server is asked whether a PIN already exists; otherwise a new PIN is set up.
    private fun startPinFlow(userName: String, password: String, isLogin: Boolean) {
        // On login the server reports whether a PIN exists. If it does, the PIN-set flag is stored
        // and verification is shown; otherwise setup starts. A failed check ends onboarding with
        // 102.
        if (isLogin) {
            paymentController.checkPinStatus(userName, { response: CheckPinStatusResponse ->
                if (response.isPinSet) {
                    AuthLockUtil.setPinSet(true)
                    showPinVerify()
                } else if (!response.isPinSet) {
                    val builder: PinFragment.Builder<PinFragment> =
                        PinFragment.Builder<PinFragment>(PinData.Mode.SETUP)
                            .setStepIndex(R.string.step_set_new_pin)
                            .setSecondaryLabelRes(R.string.change_forgot_pin)
                            .setFlow(PinData.Flow.ONBOARDING)
                            .setTitleAndSubtitle(userName, password)
                    replaceFragment(builder.build())
                }
            }, {
                finishOnboarding(102)
            })
        } else {
            // A newly created account has no PIN yet, so setup starts without asking the server.
            val builder: PinFragment.Builder<PinFragment> =
                PinFragment.Builder<PinFragment>(PinData.Mode.SETUP)
                    .setStepIndex(R.string.step_set_new_pin)
                    .setSecondaryLabelRes(R.string.change_forgot_pin)
                    .setFlow(PinData.Flow.ONBOARDING)
                    .setTitleAndSubtitle(userName, password)
            replaceFragment(builder.build())
        }
    }

    /**
     * The first screen depends on stored state. With an account and a PIN, it shows verification.
     * With an account but no PIN, it shows login with the stored username. Without an account, it
     * shows token verification.
     */
    private fun showInitialScreen() {
        window.setStatusBarColor(AppUtils.getColor(R.color.white))
        var fragment: BaseDataFragment<*, *, *>? = null
        if (OnboardingUtil.isMyAccountCreated) {
            if (AuthLockUtil.isPinSet()) {
                showPinVerify()
                return
            }

            // If no username is stored, run finishes with 102 and returns from showInitialScreen
            // itself, so nothing is shown.
            val username: String =
                Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME)
                    ?: run {
                        finishOnboarding(102)
                        return
                    }
            fragment = LoginAccountFragment.newInstance(username)
        } else {
            fragment = VerifyTokenFragment.newInstance(token)
        }
        replaceFragment(fragment)
    }

    private fun showPinVerify() {
        // Passing 0 as the secondary label resource gives the verify screen no secondary action.
        val pinFragment = PinFragment.Builder<PinFragment>(PinData.Mode.VERIFY)
            .setStepIndex(R.string.add_this_account)
            .setSecondaryLabelRes(0)
            .setFlow(PinData.Flow.ONBOARDING)
            .setOnboarding(true)
            .build()
        replaceFragment(pinFragment)
    }

    /**
     * When biometrics are unavailable the offer is skipped and onboarding ends with 101, the same
     * outcome as accepting or dismissing the offer.
     */
    private fun offerBiometrics() {
        if (BiometricHelper.isBiometricAvailable()) {
            addContent(EnableBiometricFragment.newInstance(true), true)
        } else {
            finishOnboarding(101)
        }
    }
}

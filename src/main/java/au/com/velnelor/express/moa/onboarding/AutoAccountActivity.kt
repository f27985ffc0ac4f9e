/*
 * Runs an auto-account onboarding flow from one host screen that swaps in child screens: welcome,
 * phone number, OTP, introduction, PIN setup, confirm and verify, and biometric enablement. Each
 * step is chosen in the attach, detach and visible callbacks of those child screens, and in back
 * presses. The choice depends on three carried fields: introductionState, pinState and userName.
 * pinState is filled asynchronously by checkPinStatus through the view model, so
 * navigateByPinState can only show a PIN screen once that lookup has finished. Failed checks,
 * errors and unhandled states end in switchToOldOnboarding, which clears the auto account when one
 * exists and restarts at LauncherActivity.
 */
package au.com.velnelor.express.moa.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.RefreshableFragment
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.activation.ContactHelpFragment
import au.com.velnelor.express.moa.settings.PinData
import au.com.velnelor.express.moa.settings.PinFragment
import au.com.velnelor.express.moa.settings.SettingsAction
import au.com.velnelor.express.moa.tmo.TrackMyOrderActivity
import au.com.velnelor.express.moa.util.PeriodicSyncSetup
import au.com.velnelor.express.moa.util.Pref
import app.auth.biometric.BiometricHelper
import app.auth.biometric.EnableBiometricFragment
import app.logging.DeviceUtils
import app.logging.Logger
import network.AuthLockUtil
import network.NetworkState
import app.session.AppSession
import au.com.velnelor.express.general.util.Pref as GeneralPref

class AutoAccountActivity : RefreshableFragment<Void, OnboardingNavigator, ViewDataBinding>(),
    Marker2, UiMarker, BaseDataFragment.FragmentHost {

    /**
     * Decides where the introduction screen leads when it is attached, detached or backed out of;
     * onCreate may replace it from arguments, and the token paths set it to
     * AUTO_ACCOUNT_AFTER_TOKEN.
     */
    private var introductionState = IntroductionState.AUTO_ACCOUNT_BEFORE_TOKEN
    /**
     * Cached result of the PIN lookup; it stays UNKNOWN until checkPinStatus's callback runs, and
     * navigateByPinState retries the lookup while it is still UNKNOWN.
     */
    private var pinState = PinState.UNKNOWN
    /**
     * Counts completed PIN setup entries: each SETUP completion pre-increments it before the
     * confirm screen is built (0 becomes 1 the first time), and START_AGAIN resets it to 0.
     */
    private var pinSetupAttempt = 0
    /**
     * Filled by checkPinStatus and shown as the title on the setup and confirm PIN screens; it is
     * empty until the first lookup.
     */
    private var userName = ""

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the FIRST argument holds a non-null value of another type; a missing
        // argument gives null and lets the view model pick the start screen.
        val state = getArgument(DataView.Arg.FIRST) as IntroductionState?
        if (state == null) {
            // Exactly one of the three callbacks picks the first screen: a new user sees the
            // welcome screen, a service-level user goes straight to phone entry, and an error
            // leaves this flow.
            viewModel.navigateByState(
                newUser = {
                    addContent(WelcomeNewFragment.newInstance(true), true)
                },
                error = {
                    switchToOldOnboarding()
                },
                serviceLevel = {
                    addContent(PhoneNumberFragment(), true)
                }
            )
        } else {
            // An explicit state skips the view-model lookup and opens on the introduction screen
            // for that state.
            introductionState = state
            addContent(AutoAccountIntroductionFragment.newInstance(state))
        }
    }

    override fun getDefaultMessage(): Int {
        return 2131956327
    }

    override fun onFragmentVisible(fragment: Fragment?) {
        super<BaseDataFragment.FragmentHost>.onFragmentVisible(fragment)
        when (fragment) {
            is WelcomeNewFragment -> {
                // The welcome screen's auto-account state picks the path: MY_ACCOUNT_LOGIN opens
                // the login screen, while MOBILE_NUMBER and a header-issue token error both go on
                // to phone entry after a network check.
                when (fragment.getAutoAccountState()) {
                    WelcomeViewModel.AutoAccountState.MY_ACCOUNT_LOGIN -> {
                        startActivityForResultWithArgs(REQUEST_LOGIN, LoginActivity::class.java)
                    }
                    WelcomeViewModel.AutoAccountState.MOBILE_NUMBER,
                    WelcomeViewModel.AutoAccountState.TOKEN_ERROR_HEADER_ISSUE -> {
                        checkNetworkAndContinue()
                    }
                    WelcomeViewModel.AutoAccountState.TOKEN_RECEIVED -> {
                        if (AutoAccountAuth.isAutoAccount()) {
                            // If eligibility was already checked, the introduction is skipped;
                            // otherwise the PIN lookup starts in the background while the
                            // introduction screen is shown, so pinState may be known by the time
                            // that screen is attached.
                            if (GeneralPref.getBoolean(Pref.Key.AUTO_ACCOUNT_ELIGIBILITY_CHECKED)) {
                                navigateByPinState()
                            } else {
                                introductionState = IntroductionState.AUTO_ACCOUNT_AFTER_TOKEN
                                checkPinStatus()
                                addContent(AutoAccountIntroductionFragment.newInstance(introductionState), true)
                                BaseAnalytics.logEventWithValues(2131953440, 2131953184, 2131952215)
                            }
                        } else {
                            switchToOldOnboarding()
                        }
                    }
                    else -> {
                        switchToOldOnboarding()
                    }
                }
            }
            is PinFragment -> {
                // A PIN screen that becomes visible in VERIFY mode hands off to the login screen
                // at once; a PIN screen in any other mode leaves this flow.
                if (PinData.Mode.VERIFY == fragment.pinMode) {
                    launchLoginForResult()
                    return
                }
                switchToOldOnboarding()
            }
            is PhoneNumberFragment -> {
                switchToOldOnboarding()
            }
            else -> {
            }
        }
    }

    override fun onFragmentAttached(fragment: Fragment?) {
        super<RefreshableFragment>.onFragmentAttached(fragment)
        when (fragment) {
            is PhonePermissionFragment -> {
                checkNetworkAndContinue()
            }
            is WelcomeNewFragment -> {
                switchToOldOnboarding()
            }
            is PinFragment -> {
                // The entered PIN is passed as the subtitle of the next PIN screen, so the confirm
                // step receives what was typed during setup.
                val pin = fragment.newPin
                val mode = fragment.pinMode
                when (mode) {
                    PinData.Mode.START_AGAIN -> {
                        pinSetupAttempt = 0
                        addContent(
                            PinFragment.Builder<PinFragment>(PinData.Mode.SETUP).setSubtitle(pin).setStepIndex(2131956283)
                                .setSecondaryLabelRes(2131956741)
                                .setFlow(PinData.Flow.ONBOARDING).setDismissible(true).setMinPinLength(pinSetupAttempt)
                                .build()
                        )
                    }
                    // Setup leads to a non-dismissible confirm screen; after confirmation or
                    // verification the biometric offer follows.
                    PinData.Mode.SETUP -> {
                        OnboardingUtil.trackOnboardingStep(OnboardingUtil.Step.SETUP_PIN, true)
                        addContent(PinFragment.Builder<PinFragment>(PinData.Mode.CONFIRM).setSubtitle(pin)
                            .setStepIndex(2131956281)
                            .setSecondaryLabelRes(2131952221)
                            .setFlow(PinData.Flow.ONBOARDING).setMinPinLength(++pinSetupAttempt).setDismissible(false)
                            .setButtonLabelRes(2131952177).setTitleAndSubtitle(userName, "")
                            .build()
                        )
                    }
                    PinData.Mode.CONFIRM -> {
                        OnboardingUtil.trackOnboardingStep(OnboardingUtil.Step.CONFIRM_PIN, true)
                        showBiometricSetup()
                    }
                    PinData.Mode.VERIFY -> {
                        showBiometricSetup()
                    }
                    else -> {
                    }
                }
            }
            is EnableBiometricFragment -> {
                // Enable turns biometric unlock on; skipping (detached) leaves it off.
                AuthLockUtil.setAuthLocked(true)
                switchToOldOnboarding()
            }
            is PhoneNumberFragment -> {
                // An already logged-in user skips OTP verification and continues as if the number
                // had been verified.
                if (PeriodicSyncSetup.isLoggedIn()) {
                    onOffNetCompleted()
                } else {
                    addContent(OtpVerificationFragment.newInstance(fragment.phoneNumber, true), true)
                }
            }
            is OtpVerificationFragment -> {
                onOffNetCompleted()
            }
            is AutoAccountIntroductionFragment -> {
                // Attaching the introduction continues the flow: after a token it goes to PIN
                // handling, before a token it returns to the welcome screen, and any other state
                // closes this host.
                when(introductionState) {
                    IntroductionState.AUTO_ACCOUNT_AFTER_TOKEN -> {
                        navigateByPinState()
                    }
                    IntroductionState.AUTO_ACCOUNT_BEFORE_TOKEN -> {
                        addContent(WelcomeNewFragment.newInstance(true), true)
                    }
                    else -> {
                        finish()
                    }
                }
            }
            is ResultFragment -> {
                switchToOldOnboarding()
            }
            else -> {
            }
        }
    }

    /**
     * Analytics is logged before the connectivity check, so the event is recorded even when the
     * user stays on the current screen offline.
     */
    private fun checkNetworkAndContinue() {
        BaseAnalytics.logEventWithValues(2131953440, 2131953184, 2131952214)
        if (DeviceUtils.isNetworkConnected()) {
            addContent(PhoneNumberFragment(), true)
        } else {
            // When offline, only a snackbar is shown and no screen is added; the user has to
            // trigger the step again.
            SnackbarHelper.Builder(rootView, 2131953060, 2131953059).show()
        }
    }

    /**
     * Marks the token as received, then waits for the PIN lookup before choosing the next screen,
     * so navigateByPinState sees a resolved pinState; with an empty userName the lookup never runs
     * and this callback is not invoked.
     */
    private fun onOffNetCompleted() {
        introductionState = IntroductionState.AUTO_ACCOUNT_AFTER_TOKEN
        checkPinStatus {
            if (AutoAccountAuth.isAutoAccount()) {
                if (GeneralPref.getBoolean(Pref.Key.AUTO_ACCOUNT_ELIGIBILITY_CHECKED)) {
                    navigateByPinState()
                } else {
                    addContent(AutoAccountIntroductionFragment.newInstance(introductionState), true)
                }
            } else {
                switchToOldOnboarding()
            }
        }
    }

    /**
     * Maps the cached PIN status to a screen: an existing PIN goes to verification, a missing one
     * to setup, and an error leaves the flow. UNKNOWN only restarts the lookup without navigating
     * afterwards.
     */
    private fun navigateByPinState() {
        when (pinState) {
            PinState.UNKNOWN -> {
                checkPinStatus()
            }
            PinState.PIN_IS_SETUP -> {
                showVerifyPin()
            }
            PinState.PIN_NOT_SETUP -> {
                BaseAnalytics.logEventWithValues(2131953440, 2131953189, 2131957807)
                addContent(PinFragment.Builder<PinFragment>(PinData.Mode.SETUP).setStepIndex(2131956283)
                    .setSecondaryLabelRes(2131956741)
                    .setFlow(PinData.Flow.ONBOARDING).setDismissible(true).setTitleAndSubtitle(userName, "")
                    .setButtonLabelRes(2131952226)
                    .build())
            }
            PinState.ERROR -> {
                switchToOldOnboarding()
            }
            else -> {}
        }
    }

    private fun checkPinStatus(onComplete: () -> Unit = { }) {
        // The name comes from the stored account username, then from the selected account's name,
        // and is otherwise empty.
        userName = Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME)?:AppSession.getSelectedAccount()?.name ?: ""
        if (userName.isNotEmpty()) {
            // Both the success and failure callbacks set pinState before calling onComplete, so
            // the continuation always sees a resolved state.
            viewModel.checkPinStatus(userName, {
                if (it.isPinSet) {
                    pinState = PinState.PIN_IS_SETUP
                    // A PIN found on the server is also recorded locally as configured.
                    AuthLockUtil.setPinConfigured(true)
                } else {
                    pinState = PinState.PIN_NOT_SETUP
                }
                onComplete()
            }, {
                pinState = PinState.ERROR
                onComplete()
            })
        } else {
            Logger.logWarning("Cannot set up pin without userName")
        }
    }

    /**
     * Verification screen for an existing PIN; completing it leads to the biometric offer, and
     * leaving it opens the login screen.
     */
    private fun showVerifyPin() {
        addContent(
            PinFragment.Builder<PinFragment>(PinData.Mode.VERIFY).setStepIndex(2131956745)
                .setSecondaryLabelRes(2131956744)
                .setFlow(PinData.Flow.ONBOARDING).setOnboarding(true)
                .setButtonLabelRes(2131952229)
                .build()
        )
        BaseAnalytics.logEventWithValues(2131953440, 2131953187, 2131956747)
    }

    fun showBiometricSetup() {
        BaseAnalytics.logEventWithValues(2131953440, 2131953188, 2131957807)
        // Devices without biometrics skip the offer and leave the flow directly; the keyboard is
        // hidden first because the previous screen was a PIN entry.
        if (BiometricHelper.isBiometricAvailable()) {
            AppUtils.hideKeyboard(this)
            addContent(EnableBiometricFragment.newInstance(true), true)
        } else {
            switchToOldOnboarding()
        }
    }

    fun showActivationFragment() {
        addContent(ContactHelpFragment())
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * Uses request code 1, which onActivityResult handles the same way as REQUEST_LOGIN.
     */
    private fun launchLoginForResult() {
        Intent(this, LoginActivity::class.java).apply {
            putExtra(DataView.Arg.FIRST.name, SettingsAction.NONE)
            putExtra(DataView.Arg.SECOND.name, true)
            putExtra(DataView.Arg.FOURTH.name, true)
            startActivityForResult(this, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 101 is acted on; any other result from either login request leaves this
        // screen as it is.
        when (requestCode) {
            1,
            REQUEST_LOGIN -> {
                // 101 is returned by the login screen when auto account cannot be completed
                if (resultCode == 101) {
                    OnboardingUtil.setAutoAccountFailed(true)
                    switchToOldOnboarding()
                }
            }
        }
    }

    /**
     * The auto-account reset is started with an empty callback, so this host finishes and opens
     * LauncherActivity without waiting for the reset to finish.
     */
    private fun switchToOldOnboarding() {
        if (AutoAccountAuth.isAutoAccount()) {
            AccountTasks.resetAutoAccount {}
        }
        finish()
        startActivityWithArgs(LauncherActivity::class.java)
    }

    override fun onFragmentDetached(fragment: Fragment?) {
        super<BaseDataFragment.FragmentHost>.onFragmentDetached(fragment)
        when (fragment) {
            is EnableBiometricFragment -> {
                // Leaving the biometric offer without enabling it unlocks auth, records analytics
                // and exits the flow.
                AuthLockUtil.setAuthLocked(false)
                BaseAnalytics.logEventWithValues(2131953440, 2131953185, 2131956747)
                switchToOldOnboarding()
            }
            is PhonePermissionFragment -> {
                // The permission prompt is recorded once; the later choice depends on Wi-Fi: on
                // Wi-Fi the welcome screen is shown, otherwise phone entry.
                if (!GeneralPref.getBoolean(Pref.Key.AUTO_ACCOUNT_PERMISSION_ASKED_AT_LEAST_ONCE)) {
                    GeneralPref.setBoolean(Pref.Key.AUTO_ACCOUNT_PERMISSION_ASKED_AT_LEAST_ONCE, true)
                }
                if (NetworkState.isWifiConnected()) {
                    addContent(WelcomeNewFragment.newInstance(true), true)
                } else {
                    addContent(PhoneNumberFragment(), true)
                }
            }
            is PinFragment -> {
                // Leaving the PIN screen during verification falls back to the login screen;
                // leaving it during setup or confirm exits the flow.
                if (PinData.Mode.VERIFY == fragment.pinMode) {
                    launchLoginForResult()
                } else {
                    switchToOldOnboarding()
                }
            }
            is PhoneNumberFragment -> {
                startActivityForResultWithArgs(REQUEST_LOGIN, LoginActivity::class.java)
            }
            is OtpVerificationFragment -> {
                switchToOldOnboarding()
            }
            is WelcomeNewFragment -> {
                startActivityWithArgs(TrackMyOrderActivity::class.java)
            }
            is AutoAccountIntroductionFragment -> {
                when (introductionState) {
                    IntroductionState.AUTO_ACCOUNT_AFTER_TOKEN -> {
                        navigateByPinState()
                    }
                    IntroductionState.AUTO_ACCOUNT_BEFORE_TOKEN -> {
                        // Before a token, a cached service number lets OTP verification start
                        // directly; without one the flow is abandoned.
                        val phoneNumber = CustomerCache.getServiceId()
                        if (phoneNumber.isNullOrEmpty()) {
                            switchToOldOnboarding()
                        } else {
                            addContent(OtpVerificationFragment.newInstance(phoneNumber, true), true)
                        }
                    }
                    else -> {
                        finish()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Back on the introduction screen moves forward the same way its attach handler does, and back
     * on the biometric offer exits without changing the auth lock.
     */
    override fun onBackPressed() {
        val currentFragment = getCurrentFragment<Fragment>()
        when (currentFragment) {
            is AutoAccountIntroductionFragment -> {
                when(introductionState) {
                    IntroductionState.AUTO_ACCOUNT_AFTER_TOKEN -> {
                        navigateByPinState()
                    }
                    IntroductionState.AUTO_ACCOUNT_BEFORE_TOKEN -> {
                        addContent(WelcomeNewFragment.newInstance(true), true)
                    }
                    else -> {
                        super.onBackPressed()
                    }
                }
            }
            is EnableBiometricFragment -> {
                switchToOldOnboarding()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Request code for the login screen opened from the welcome and phone-number steps;
         * results are handled together with request code 1.
         */
        private const val REQUEST_LOGIN = 110
    }

}

/*
 * Runs the in-app PIN flows chosen by a SettingsAction extra as a chain of PinFragment screens,
 * moving between them in the activity's fragment callbacks. showInitialScreen picks the first
 * step, and onFragmentAttached advances by the attached fragment's pinMode towards CONFIRM and a
 * success ResultFragment. onFragmentDetached turns a PinFragment that leaves outside VERIFY into a
 * failure ResultFragment. Login is handed to LoginActivity under request 106, and its result 101
 * resumes the flow in onActivityResult with a SETUP screen. pinSetupAttempts is the one counter
 * carried between screens, and callback paths without an explicit return end in finish.
 */
package au.com.velnelor.express.moa.settings

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.auth.biometric.BiometricHelper
import app.auth.biometric.EnableBiometricFragment

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.onboarding.OnboardingUtil

import fragments.AppBaseActivity
import fragments.FragmentCallbacks

import network.AuthLockUtil

class PinActivity : AppBaseActivity(), FragmentCallbacks {
    /**
     * Replaced by the FIRST extra in onCreate before any screen is shown; the first step, the
     * later steps and the result texts all branch on it.
     */
    private var action: SettingsAction = SettingsAction.NONE
    /**
     * Set in onCreate from the SECOND and THIRD extras, with an empty string when either is
     * absent, and passed to the first SETUP screen for RESET_PIN and SETUP_PIN.
     */
    private lateinit var username: String
    private lateinit var password: String
    /**
     * Counter passed to each PIN screen through setMinPinLength. It starts at 0, is
     * pre-incremented each time a SETUP or CHANGE_PIN screen moves on to CONFIRM, and is reset on
     * START_AGAIN. For example, two rounds through SETUP give CONFIRM screens with 1 and then 2,
     * and START_AGAIN then shows CHANGE_PIN with 0.
     */
    private var pinSetupAttempts = 0

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onFragmentDetached(fragment: Fragment?) {
        if (fragment is PinFragment) {
            // A PinFragment leaving in VERIFY mode sends the user to LoginActivity under request
            // 106; leaving in any other mode shows a failure screen.
            if (fragment.pinMode == PinData.Mode.VERIFY) {
                startActivityForResultWithArgs(
                    106,
                    LoginActivity::class.java,
                    action,
                    true
                )
            } else {
                val arg: Int
                val arg2: Int
                // The codes in errorCodes get one title and content pair. Any other code gets a
                // different title, with the content chosen by whether the action is CHANGE_PIN.
                if (errorCodes.contains(fragment.errorCode)) {
                    arg = 2131956751
                    arg2 = 2131956750
                } else {
                    arg = 2131956749
                    arg2 =
                        if (action == SettingsAction.CHANGE_PIN) 2131956734 else 2131956760
                }
                val fragment2 =
                    ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, arg).withContent(arg2)
                        .withPrimaryButton(2131952463).build2()
                showFragment(fragment2)
            }
        } else if (fragment is EnableBiometricFragment) {
            // Leaving the biometric offer turns biometric unlock off; attaching it turns it on.
            AuthLockUtil.setPinEnabled(false)
            finish()
        } else {
            super<AppBaseActivity>.onFragmentDetached(fragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 101 with non-null data continues the flow. Any other result, null data,
        // or an action other than ENABLE_BIOMETRIC, CHANGE_PIN or ENABLE_PIN falls through to
        // finish.
        if (resultCode == 101 && data != null) {
            // The FIRST and SECOND extras of the returned Intent become the new screen's title and
            // subtitle; either may be null.
            val stringExtra: String? = data.getStringExtra(DataView.Arg.FIRST.name)
            val stringExtra2: String? = data.getStringExtra(DataView.Arg.SECOND.name)
            val fragment: Fragment
            val fragment2: Fragment
            when (action) {
                // ENABLE_BIOMETRIC and CHANGE_PIN share one SETUP screen; the ENABLE_PIN screen
                // below differs only in its step index, secondary label and button label.
                SettingsAction.ENABLE_BIOMETRIC, SettingsAction.CHANGE_PIN -> {
                    fragment = PinFragment.Builder<PinFragment>(PinData.Mode.SETUP).setStepIndex(
                        2131956742
                    ).setSecondaryLabelRes(2131956741).setButtonLabelRes(
                        2131957267
                    ).setFlow(PinData.Flow.IN_APP)
                        .setTitleAndSubtitle(stringExtra, stringExtra2).setMinPinLength(
                            pinSetupAttempts
                        ).build()
                    showFragment(fragment)
                    // Returning here keeps the finish call at the end of the method from closing
                    // the screen just shown.
                    return
                }
                SettingsAction.ENABLE_PIN -> {
                    fragment2 = PinFragment.Builder<PinFragment>(PinData.Mode.SETUP).setStepIndex(
                        2131956283
                    ).setSecondaryLabelRes(2131956280).setButtonLabelRes(
                        2131956762
                    ).setFlow(PinData.Flow.IN_APP).setTitleAndSubtitle(stringExtra, stringExtra2)
                        .setMinPinLength(pinSetupAttempts).build()
                    showFragment(fragment2)
                    return
                }
                else -> {}
            }
        }
        finish()
    }

    override fun onBackPressed() {
        // Back closes the whole flow from any step instead of returning to the previous PIN
        // screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast requires the FIRST extra to be a SettingsAction; without one it throws
        // here.
        action = getExtra(DataView.Arg.FIRST) as SettingsAction
        username = getExtra(DataView.Arg.SECOND) as String? ?: ""
        password = getExtra(DataView.Arg.THIRD) as String? ?: ""
        showInitialScreen()
    }

    override fun onFragmentVisible(fragment: Fragment?) {
        // Any PinFragment becoming visible, whatever its mode, launches LoginActivity under
        // request 106.
        if (fragment is PinFragment) {
            startActivityForResultWithArgs(
                106,
                LoginActivity::class.java,
                action,
                true
            )
        } else {
            super<AppBaseActivity>.onFragmentVisible(fragment)
        }
    }

    override fun onFragmentAttached(fragment: Fragment?) {
        if (fragment is PinFragment) {
            val fragment2 = fragment
            // Each branch that shows a next screen returns, so the finish at the end is skipped;
            // falling out of this when ends the activity.
            when (fragment2.pinMode) {
                PinData.Mode.VERIFY -> {
                    // Outside ENABLE_BIOMETRIC, VERIFY is followed by a CHANGE_PIN screen carrying
                    // the old PIN. For ENABLE_BIOMETRIC it turns on biometric unlock and onboarding
                    // status, then finishes.
                    if (action != SettingsAction.ENABLE_BIOMETRIC) {
                        val pinFragment3 = PinFragment.Builder<PinFragment>(PinData.Mode.CHANGE_PIN).setTitle(
                            fragment2.oldPin
                        )
                            .setStepIndex(2131956742)
                            .setSecondaryLabelRes(2131956741)
                            .setButtonLabelRes(2131956738).setFlow(PinData.Flow.IN_APP)
                            .setMinPinLength(pinSetupAttempts).build()
                        showFragment(pinFragment3)
                        return
                    }
                    AuthLockUtil.setPinEnabled(true)
                    OnboardingUtil.setOnboardingStatus(true)
                }
                // SETUP and CHANGE_PIN both lead to CONFIRM, which is built from the attached
                // fragment's new PIN, old PIN and its pinData username and password.
                PinData.Mode.SETUP, PinData.Mode.CHANGE_PIN -> {
                        val pinFragment = PinFragment.Builder<PinFragment>(PinData.Mode.CONFIRM)
                            .setSubtitle(fragment2.newPin)
                            .setTitle(fragment2.getOldPin())
                            .setStepIndex(2131956740)
                            .setSecondaryLabelRes(
                                2131956739
                            ).setButtonLabelRes(fragment2.getDefaultMessage())
                            .setMinPinLength(++pinSetupAttempts)
                            .setTitleAndSubtitle(
                                fragment2.pinData.username,
                                fragment2.pinData.password
                            )
                            .setFlow(
                                PinData.Flow.IN_APP
                            )
                        // Only RESET_PIN adds a max-attempts value to CONFIRM, and it is set on
                        // the builder before build is called below.
                        if (action == SettingsAction.RESET_PIN) {
                            pinFragment.setMaxAttempts(2131957805)
                        }
                        showFragment(pinFragment.build())
                        return
                    }
                PinData.Mode.START_AGAIN -> {
                    // The counter is reset before building, so the restarted CHANGE_PIN screen
                    // gets 0 and the next CONFIRM gets 1 again.
                    pinSetupAttempts = 0
                    val pinData = PinFragment.Builder<PinFragment>(PinData.Mode.CHANGE_PIN).setStepIndex(
                        2131956742
                    ).setTitle(fragment2.getOldPin()).setSecondaryLabelRes(
                        2131956741
                    ).setButtonLabelRes(fragment2.getDefaultMessage()).setFlow(
                        PinData.Flow.IN_APP
                    ).setTitleAndSubtitle(fragment2.pinData.username, fragment2.pinData.password).setMinPinLength(
                        pinSetupAttempts
                    ).build()
                    showFragment(pinData)
                    return
                }
                PinData.Mode.CONFIRM -> {
                    // CONFIRM attaching ends the steps with a success screen. Its title depends on
                    // whether the action is CHANGE_PIN, and its content is the same for all
                    // actions.
                    val resultFragment =
                        ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, if (action == SettingsAction.CHANGE_PIN) 2131956737 else 2131956761)
                            .withContent(2131956736).build2()
                    showFragment(resultFragment)
                    return
                }
                else -> return
            }
        } else if (fragment is ResultFragment) {
            // For SETUP_PIN, once the PIN is enabled and the device offers biometrics, a result
            // screen is replaced by the biometric offer. Every other ResultFragment ends the
            // activity.
            if (action == SettingsAction.SETUP_PIN && AuthLockUtil.isPinEnabled() && BiometricHelper.isBiometricAvailable()) {
                replaceFragment(EnableBiometricFragment.newInstance(false), true)
                return
            }
        } else {
            if (fragment !is EnableBiometricFragment) {
                super<AppBaseActivity>.onFragmentAttached(fragment)
                return
            }
            // These are the same two calls as the ENABLE_BIOMETRIC branch under VERIFY.
            AuthLockUtil.setPinEnabled(true)
            OnboardingUtil.setOnboardingStatus(true)
        }
        finish()
    }

    fun showInitialScreen() {
        val fragment: Fragment
        val fragment2: Fragment
        // ENABLE_PIN starts with login, ENABLE_BIOMETRIC and CHANGE_PIN start with VERIFY, and
        // RESET_PIN and SETUP_PIN start with SETUP using the stored credentials. Any other action
        // shows nothing.
        when (action) {
            SettingsAction.ENABLE_PIN -> {
                // No PIN screen is shown yet; the flow continues in onActivityResult once
                // LoginActivity returns 101.
                startActivityForResultWithArgs(
                    106,
                    LoginActivity::class.java,
                    action,
                    true
                )
                return
            }
            SettingsAction.ENABLE_BIOMETRIC -> {
                val builder2 = PinFragment.Builder<PinFragment>(PinData.Mode.VERIFY).setButtonLabelRes(
                    2131956731
                ).setStepIndex(
                    2131956733
                ).setSecondaryLabelRes(2131956732).setFlow(PinData.Flow.IN_APP).setOnboarding(true)
                if (action == SettingsAction.ENABLE_BIOMETRIC) {
                    builder2.setStepIndex(2131956764)
                }
                fragment2 = builder2.build()
                showFragment(fragment2)
                return
            }
            SettingsAction.CHANGE_PIN -> {
                fragment = PinFragment.Builder<PinFragment>(PinData.Mode.VERIFY).setButtonLabelRes(
                    2131956738
                ).setStepIndex(2131956747).setSecondaryLabelRes(
                    2131956746
                ).setFlow(PinData.Flow.IN_APP).setOnboarding(true).build()
                showFragment(fragment)
                return
            }
            SettingsAction.RESET_PIN -> {
                // Unlike SETUP_PIN, this SETUP screen also carries a max-attempts value, as
                // RESET_PIN's CONFIRM screen does later.
                fragment2 = PinFragment.Builder<PinFragment>(PinData.Mode.SETUP).setStepIndex(
                    2131956742
                ).setSecondaryLabelRes(2131956741).setFlow(PinData.Flow.IN_APP).setButtonLabelRes(
                    2131957267
                ).setTitleAndSubtitle(username, password).setMinPinLength(pinSetupAttempts).setMaxAttempts(
                    2131957804
                ).build()
                showFragment(fragment2)
                return
            }
            SettingsAction.SETUP_PIN -> {
                fragment2 = PinFragment.Builder<PinFragment>(PinData.Mode.SETUP).setStepIndex(
                    2131956283
                ).setSecondaryLabelRes(2131956741).setFlow(PinData.Flow.IN_APP).setButtonLabelRes(
                    2131956763
                ).setTitleAndSubtitle(username, password).setMinPinLength(pinSetupAttempts).build()
                showFragment(fragment2)
                return
            }
            else -> return
        }
    }

    companion object {
        /**
         * The error codes that select the alternate failure texts in onFragmentDetached.
         */
        private val errorCodes = listOf(
            470206,
            470208
        )

        @JvmStatic
        fun lookupErrorCodes(): List<Int> {
            return errorCodes
        }
    }

}

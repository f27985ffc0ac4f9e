/*
 * Drives a troubleshooting flow entirely from fragment lifecycle callbacks. Each attach, visible
 * or detach event for a known fragment type decides the next fragment to show, so the order in
 * which the base activity reports these events defines the flow. The path starts at
 * TroubleshootChoiceFragment and walks the ICTroubleshootStep guides in declaration order, with
 * detours for cabling, connection type and restart questions. It ends in a failure result or a
 * success result. Fragment types not matched here go to the base class handlers.
 */
package au.com.velnelor.express.moa.setupguide.troubleshooting

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.SnackbarHelper
import dialog.DialogHelper
import app.featureflags.FeatureFlags
import fragments.AppBaseActivity
import app.menu.OptionsMenuSheet
import network.NetworkState
import app.setupguide.troubleshooting.ConnectionTypeDetailFragment
import app.setupguide.troubleshooting.ConnectionTypeFragment2
import app.setupguide.troubleshooting.ResultDetailFragment
import app.setupguide.troubleshooting.TroubleshootBlankFragment
import app.setupguide.troubleshooting.TroubleshootChoiceFragment
import app.setupguide.troubleshooting.TroubleshootGuideFragment
import app.setupguide.troubleshooting.TroubleshootInfoFragment
import app.setupguide.troubleshooting.TroubleshootResultFragment
import app.setupguide.troubleshooting.TroubleshootStepFragment

class ICTroubleshootActivity : AppBaseActivity() {

    override fun getLayoutId(): Int {
        return 2131957654
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(TroubleshootChoiceFragment())
    }

    /**
     * Detaching a fragment moves the flow on: to a blank page, to the success result, to a
     * connection type detail, or back to the first step.
     */
    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is TroubleshootChoiceFragment) {
            showFragment(TroubleshootBlankFragment())
        } else if (fragment is ConnectionTypeDetailFragment) {
            showSuccessResult()
        } else if (fragment is ConnectionTypeFragment2) {
            val typeFragment2 = fragment
            if (typeFragment2.switchRequested) {
                // The flag is cleared before the detail is shown, so a later detach of the same
                // instance falls through to the success result.
                typeFragment2.switchRequested = false
                showFragment(ConnectionTypeDetailFragment.newInstance(typeFragment2.connectionType))
            } else {
                showSuccessResult()
            }
        } else if (fragment is TroubleshootGuideFragment) {
            if (fragment.getWifiSelected()) {
                showSuccessResult()
            } else {
                // Clears the back stack before restarting at the step list, so earlier guides are
                // not kept behind it.
                popToRootFragment()
                showFragment(TroubleshootStepFragment())
            }
        } else if (fragment is ResultFragment) {
            // Logs a fixed event and closes the activity whenever any result screen detaches.
            BaseAnalytics.logEventWithValues(
                2131953405,
                2131953259,
                2131952466
            )
            finish()
        } else {
            super.onFragmentDetached(fragment)
        }
    }

    /**
     * ConnectionTypeFragment2 becoming visible counts as a failure. A visible guide adds an info
     * fragment on top.
     */
    override fun onFragmentVisible(fragment: Fragment) {
        if (fragment is ConnectionTypeFragment2) {
            showFailureResult()
        } else if (fragment is TroubleshootGuideFragment) {
            showFragment(TroubleshootInfoFragment())
        } else {
            super.onFragmentVisible(fragment)
        }
    }

    /**
     * On attach, the choice fragment leads to the step list, and the step list opens the guide for
     * the step it reports.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is TroubleshootChoiceFragment) {
            showFragment(TroubleshootStepFragment())
        } else if (fragment is TroubleshootStepFragment) {
            val troubleshootFragment =
                fragment
            showFragment(TroubleshootGuideFragment.newInstance(troubleshootFragment.getIcTroubleshootStep()))
        } else if (fragment is TroubleshootGuideFragment) {
            val guideFragment = fragment
            // At the restart step the user answers a sheet: yes shows the failure result, and no
            // advances to the next step.
            if (guideFragment.getIcTroubleshootStep() == ICTroubleshootStep.RESTART_MODEM) {
                OptionsMenuSheet.createWithOptions(
                    2131954219,
                    2131623946,
                    { item: MenuItem ->
                        if (item.itemId == R.id.action_yes) {
                            showFailureResult()
                        } else if (item.itemId == R.id.action_no) {
                            showNextStep(fragment)
                        }
                        false
                    }, false, false
                ).showDialog(supportFragmentManager)
            } else if (guideFragment.getIcTroubleshootStep() == ICTroubleshootStep.CHECK_ETHERNET_CONNECTION
                && guideFragment.getConfirmed()
            ) {
                // Clears the confirmation so the same guide does not report failure again on a
                // later attach.
                guideFragment.setConfirmed(false)
                showFailureResult()
            } else {
                val cablingOption = guideFragment.getCablingOption()
                // The cabling step branches to a connection type screen only when the guide holds
                // a cabling option; otherwise it advances as usual.
                if (guideFragment.getIcTroubleshootStep() == ICTroubleshootStep.CHECK_CABLING
                    && cablingOption != null
                ) {
                    showFragment(ConnectionTypeFragment2.newInstance(cablingOption))
                } else {
                    showNextStep(guideFragment)
                }
            }
        } else if (fragment is ConnectionTypeDetailFragment || fragment is ConnectionTypeFragment2) {
            // Both connection type screens continue to the Ethernet check guide.
            showFragment(TroubleshootGuideFragment.newInstance(ICTroubleshootStep.CHECK_ETHERNET_CONNECTION))
        } else if (fragment is TroubleshootResultFragment) {
            popToRootFragment()
            showFragment(TroubleshootStepFragment())
        } else if (fragment is ResultFragment) {
            // On Wi-Fi, a dialog or a snackbar is shown depending on the speed test flag.
            // Otherwise a warning result with no primary button is pushed.
            if (NetworkState.isWifiConnected()) {
                (if (FeatureFlags.isSpeedTestOn())
                    DialogHelper.showDialog(
                        this, titleRes = 2131953405,
                        messageRes = 2131954297
                    )
                else fragment.view?.let {
                    SnackbarHelper.Builder(
                        it, 2131953053,
                        2131953052
                    ).show()
                })
            } else {
                showFragment(
                    ResultFragment.Builder<ResultFragment, Result>(
                        Result.ResultType.WARNING,
                        2131954354
                    )
                        .withContent(2131954353)
                        .withHidePrimaryButton(true)
                        .build2()
                )
            }
        } else {
            super.onFragmentAttached(fragment)
        }
    }

    private fun showNextStep(guideFragment: TroubleshootGuideFragment) {
        // The last step, CHECK_WIFI_CONNECTION, has no successor, so finishing it shows the
        // failure result.
        val nextStep = ICTroubleshootStep.Companion.findNextStep(guideFragment.getIcTroubleshootStep())
        if (nextStep == null) {
            showFailureResult()
        } else {
            showFragment(TroubleshootGuideFragment.newInstance(nextStep))
        }
    }

    private fun showFailureResult() {
        showFragment(TroubleshootResultFragment.newInstance(Result.ResultType.FAILURE))
    }

    /**
     * The message string is resolved here with getString, while the button labels are passed as
     * resource ids.
     */
    private fun showSuccessResult() {
        showFragment(
            ResultDetailFragment.Factory2(Result.ResultType.SUCCESS, getString(2131954222))
                .withPrimaryButton(2131954221)
                .withSecondaryButton(2131952460).build2()
        )
    }
}

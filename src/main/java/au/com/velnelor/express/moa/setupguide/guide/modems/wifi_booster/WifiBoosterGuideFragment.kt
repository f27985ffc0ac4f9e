/*
 * Shows one step of the Wi-Fi booster guide, taking the step and its screen name and page title
 * from the navigation arguments. The action button moves on by re-opening the same destination
 * with the next step. After the last step it stays put and shows a completion dialog or snackbar.
 * The title link leaves the guide, and the help link opens a URL read from string resources.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper.Builder as SnackbarBuilder
import au.com.velnelor.express.moa.R
import app.navigation.base.BaseNavFragment
import app.databinding.WifiBoosterStepBinding
import dialog.DialogHelper
import app.featureflags.FeatureFlags

class WifiBoosterGuideFragment :
    BaseNavFragment<Void, BaseVoidPresenter, WifiBoosterStepBinding>() {

    private val navArgs: WifiBoosterGuideFragmentArgs by navArgs()

    /**
     * Set to the step being opened just before navigating; the step that is displayed always comes
     * from navArgs.
     */
    private var currentStep: WifiBoosterGuideStep = WifiBoosterGuideStep.STEP_1

    override fun getLayoutId() = navArgs.wifiBoosterGuideStep.screenNameResId

    override fun getLayoutResId() = R.layout.fragment_wifi_booster_guide

    override fun getDefaultMessage() = navArgs.wifiBoosterGuideStep.pageTitleResId

    override fun showBackButton() = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setGuideStep(navArgs.wifiBoosterGuideStep)
        binding.actionButton.setOnClickListener {
            showCurrentStep()
        }
        binding.titleText.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.title_modem_setup_guide,
                R.string.action_click_link,
                R.string.label_finish_guide
            )
            // With modem management enabled, the guide continues to another destination; otherwise
            // the activity finishes with RESULT_OK.
            if (FeatureFlags.isShowModemManagementOn()) {
                val action = WifiBoosterOtherDirections.actionOther()
                navigate(action)
            } else {
                activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        binding.setClickListener(View.OnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.title_modem_setup_guide,
                R.string.action_click_link,
                R.string.label_need_help
            )
            AppUtils.openUrl(requireContext(), AppUtils.getStringRes(R.string.gigawizz_setup_guide_help_url))
        })
    }

    /**
     * Advances rather than redraws: it asks the enum for the step after the one in the arguments
     * and either navigates to it or, at STEP_5, reports completion.
     */
    private fun showCurrentStep() {
        val currentStep = navArgs.wifiBoosterGuideStep
        val nextStep = WifiBoosterGuideStep.getNextStep(currentStep)
        if (nextStep == null) {
            if (FeatureFlags.isSpeedTestOn()) {
                DialogHelper.showDialog(
                    baseActivity,
                    titleRes = R.string.title_modem_setup_guide,
                    messageRes = R.string.all_done_speed_test
                )
            } else {
                view?.let {
                    SnackbarBuilder(it, R.string.all_done, R.string.all_done_desc).show()
                }
            }
        } else {
            this.currentStep = nextStep
            BaseAnalytics.logEventWithValues(
                R.string.title_modem_setup_guide,
                R.string.action_click,
                R.string.label_next_step
            )
            // Re-enters this same fragment's destination with only the new step in the bundle.
            navigateTo(
                R.id.action_wifiBoosterGuideStep,
                WifiBoosterGuideFragmentArgs.WifiBoosterGuideFragmentArgsBuilder(nextStep).build().toBundle()
            )
        }
    }

}

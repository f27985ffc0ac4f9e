/*
 * Shows one step of the 5G modem guide. The step comes from the navigation arguments and sets the
 * layout's step binding, the screen name and the page title. The action button moves forward by
 * navigating to this same destination with the next step. After the last step, it shows a
 * speed-test dialog when that flag is on, or a snackbar otherwise. Tapping the title on the
 * CONNECTION step finishes the host activity, and tapping the subtitle dials the support number.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.five_g

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.R
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import app.databinding.FiveGGuideBinding
import dialog.DialogHelper
import app.featureflags.FeatureFlags
import app.navigation.base.BaseNavFragment

class FiveGModemGuideFragment : BaseNavFragment<Void, BaseVoidPresenter, FiveGGuideBinding>() {

    private val navArgs by navArgs<FiveGModemGuideFragmentArgs>()
    /**
     * Set by goToNextStep from the navigation argument rather than from its own previous value. It
     * becomes null once the last step is passed.
     */
    private var currentStep: Modem5gGuideStep? = Modem5gGuideStep.MODEM_AND_WIFI

    /**
     * Returns the step's screen-name string resource. The real layout comes from getLayoutResId.
     */
    override fun getLayoutId() = navArgs.modemFivegGuideStep.getScreenNameRes()

    override fun getLayoutResId() = R.layout.fragment_five_g_modem_guide

    override fun usesBinding() = true

    @StringRes
    override fun getDefaultMessage() = navArgs.modemFivegGuideStep.getPageTitleRes()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setStep(navArgs.modemFivegGuideStep)

        binding.actionButton.setOnClickListener {
            goToNextStep()
        }

        // Analytics is logged on every title tap, but only the final CONNECTION step closes the
        // guide.
        binding.titleText.setOnClickListener {
            BaseAnalytics.logEventWithLabel(
                R.string.media_event_category_setupguide,
                R.string.media_event_action_next,
                binding.titleText.text.toString()
            )
            if (navArgs.modemFivegGuideStep == Modem5gGuideStep.CONNECTION) {
                hostActivity?.finish()
            }
        }

        binding.subtitleText.setOnClickListener {
            BaseAnalytics.logEventWithLabel(
                R.string.media_event_category_setupguide,
                R.string.media_event_action_clickMobile,
                binding.subtitleText.text.toString()
            )

            // The support number is read from a string resource and wrapped in a tel: URI before
            // dialing.
            AppUtils.dialNumber(
                activity,
                Uri.parse("tel:${AppUtils.getStringRes(R.string.vt_cancel_support_number)}").toString()
            )
        }
    }

    /**
     * Example: from MODEM_AND_WIFI the next step is POWER_ON and navigation follows. From
     * CONNECTION, getNextStep returns null and the run block ends the guide instead.
     */
    private fun goToNextStep() {
        val stepss = navArgs.modemFivegGuideStep
        currentStep = Modem5gGuideStep.getNextStep(stepss)
        currentStep?.let {
            BaseAnalytics.logEventWithValues(
                R.string.media_event_category_setupguide,
                R.string.media_event_action_next,
                R.string.media_event_label_with_value
            )
            // Opens a fresh instance of this destination with the next step as its argument, so
            // the new screen reads its step from navArgs.
            navigateTo(
                R.id.fiveGUniGuideFragment, FiveGModemGuideFragmentArgs.Builder(it)
                    .build().toBundle()
            )
        }
            ?: run {
                if (FeatureFlags.isSpeedTestOn()) {
                    DialogHelper.showDialog(
                        getHostActivity(),
                        titleRes = R.string.media_event_category_setupguide,
                        messageRes = R.string.speedtest_default_title_text
                    )
                } else {
                    view?.let {
                        SnackbarHelper.Builder(it, R.string.faq_title_text, R.string.faq_default_title_text)
                            .show()
                    }
                }
            }
    }
}

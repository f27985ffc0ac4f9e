/*
 * Shows the activation-done screen from a SimActivationConfirmationObject that newInstance stores
 * in the arguments. onViewCreated reads that object and sets the binding's show-tips flag from
 * isEsim. That flag then chooses the title and the analytics event. The text fields show the
 * order, mobile number, plan and recharge amount. The tap handlers open settings, a notice dialog
 * or a help link, or call notifyWindowAttached.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.databinding.BaseActivationBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import au.com.velnelor.express.moa.util.AppHelper
import fragments.BaseFragment

internal class SimActivationConfirmationFragment : BaseFragment<Void, BaseVoidPresenter, BaseActivationBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_sim_activation_confirmation

    override fun getSubtitleResId(): Int = R.string.sim_activation_subtitle

    @StringRes
    override fun getTitleResId(): Int = if (binding.getShowTips())
        R.string.activation_esim_confirmation_title else R.string.sim_activation_track_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // The cast throws ClassCastException if the FIRST argument is not a
        // SimActivationConfirmationObject. newInstance always stores one.
        val argument = getSerializableArgument(DataView.Arg.FIRST) as SimActivationConfirmationObject
        binding.setShowTips(argument.isEsim)

        // eSIM activations log through EsimUtil with the eSIM category, and physical SIMs log
        // through BaseAnalytics with the SIM activation category.
        if (binding.getShowTips()) {
            EsimUtil.trackEvent(R.string.events_onboardingActivated, R.string.screen_name_activation_done, R.string.category_esim_activated)
        } else {
            BaseAnalytics.logEventWithValues(R.string.events_onboardingActivated,
                    R.string.screen_name_activation_done, R.string.category_sim_activation)
        }
        binding.run {
            orderText.text = argument.order
            mobileNumberText.text = argument.mobileNumber
            prepaidPlanText.text = argument.prepaidPlan
            rechargeAmountText.text = argument.rechargeAmount
            esimTips.titleView.setOnClickListener {
                AppHelper.openSettings(getHostActivity())
                EsimUtil.trackEvent(R.string.events_benefitProfileSettings, R.string.screen_name_esim_activated, R.string.category_esim)
            }
            esimTips.subtitleView.setOnClickListener {
                EsimUtil.showNoticeDialog(requireContext())
            }
            buttonDone.setOnClickListener {
                BaseAnalytics.logEventWithValues(R.string.events_simSetupContactUs, R.string.screen_name_activationDone,
                        R.string.events_successfulPremier)
                notifyWindowAttached()
            }

            infoView.setOnActionClickListener {
                AppUtils.openUrl(context, AppUtils.getStringRes(R.string.premier_reward_help_link_text))
            }
        }
    }

    companion object {
        fun newInstance(receipt: String?, number: String?, planText: String?, amount: String?, isEsim: Boolean): SimActivationConfirmationFragment {
            return SimActivationConfirmationFragment().withArguments(
                    SimActivationConfirmationObject(receipt, number, planText, amount, isEsim)) as SimActivationConfirmationFragment
        }
    }

}

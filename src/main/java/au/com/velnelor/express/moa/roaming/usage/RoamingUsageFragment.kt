/*
 * Shows combined roaming usage as one summary card. Once the view exists it asks the view model to
 * load usage, and showData fills the binding: roam pass total as title, travel pack days left as
 * footer, PAYG total or a not-available text as description, and a subtitle built from those.
 * Until any usage part arrives it shows loading instead. Button taps go through onButtonClick,
 * which calls a per-button method and logs an analytics event naming the button.
 */
package au.com.velnelor.express.moa.roaming.usage

import android.os.Bundle
import android.view.View
import app.databinding.HeaderBinding4
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.roaming.RoamingHelper
import au.com.velnelor.express.moa.roaming.TotalRoamingUsage
import fragments.BaseFragment
import kotlin.jvm.JvmStatic

class RoamingUsageFragment : BaseFragment<TotalRoamingUsage, RoamingUsageFragment2, HeaderBinding4>() {

    var usage: TotalRoamingUsage? = null
        private set

    override fun getLayoutResId(): Int {
        return R.layout.fragment_roaming_usage_bcc
    }

    override fun getTitleResId(): Int = R.string.screen_roaming_usage

    override fun getSubtitleResId(): Int = R.string.anytime_allowance

    override fun showData(data: TotalRoamingUsage?) {
        usage = data

        // A null data makes all three safe calls null, so null data also keeps the loading state.
        if (data?.pAYGUsage == null && data?.travelPackUsage == null && data?.roamPassUsage == null) {
            binding.setLoading(true)
        } else {

            val paygTotal: String? = data?.pAYGUsage?.totalCharge
            val roamPassTotal: String? = data?.roamPassUsage?.totalCharge
            val daysLeft: String? = data?.travelPackUsage?.numberOfDaysLeft

            binding.setLoading(false)
            binding.setTitle(roamPassTotal)
            binding.setFooter(RoamingHelper.formatDaysLeft(daysLeft))
            // Title was set just above, so a missing PAYG total with a roam pass total such as
            // "12.00" shows the not-available text. If both totals are null and no description was
            // set before, the description stays null.
            binding.setDescription(if (paygTotal == null && (binding.description != null || binding.title != null)) AppUtils.getStringRes(R.string.anytime_allowance_notava) else paygTotal)
            // This must run after title and description are set, because it reads their current
            // values from the binding.
            binding.setSubtitle(RoamingHelper.buildAllowanceText(binding.subtitle, binding.description, binding.title))
            binding.setClickListener(::onButtonClick)
        }
    }

    private fun onButtonClick(view: View?) {
        // Each known button maps to its analytics action string id; any other view maps to null.
        val action = when (view?.id) {
            R.id.changeBtn -> {
                notifyFragmentVisible()
                R.string.analytic_event_action_roaming_tab_button_travelpack
            }

            R.id.addBtn -> {
                notifyFragmentDetached()
                R.string.analytic_event_action_roaming_tab_button_travelad
            }

            R.id.goPaygBtn ->{
                notifyWindowAttached()
                R.string.analytic_event_action_roaming_tab_button_paygo
            }

            else -> null
        }
        // Only the three known buttons are logged.
        action?.let {
            BaseAnalytics.logEventWithValues(R.string.analytic_event_category_tab, R.string.analytic_event_action_roaming_tab_button_click, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts each time the view is created, so every new view requests fresh usage.
        viewModel.loadRoamingUsage()
    }

    companion object {
        @JvmStatic
        fun create() = RoamingUsageFragment()
    }
}

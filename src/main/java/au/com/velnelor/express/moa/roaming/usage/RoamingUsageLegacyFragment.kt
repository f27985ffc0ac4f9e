/*
 * Shows roaming usage as two tabs, travel pack and PAYG, each holding a child fragment built from
 * its part of the usage. With neither part present it only records a no-roaming screen view.
 * Errors record the same screen view; error code "10015" logs a separate analytics event, and
 * every other error goes to the base error handling. Tab changes are logged through the top-level
 * trackTabSelection.
 */
package au.com.velnelor.express.moa.roaming.usage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.databinding.SingleTabGroupBinding6
import app.usage.UsagePAYGFragment
import app.usage.UsageTravelPackFragment
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.moa.roaming.TotalRoamingUsage
import au.com.velnelor.express.views.widgets.SingleTabGroup
import fragments.BaseFragment
import kotlin.jvm.JvmStatic

class RoamingUsageLegacyFragment : BaseFragment<TotalRoamingUsage, RoamingUsageFragment2, SingleTabGroupBinding6>() {
    override fun getTitleResId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_roaming_usage_legacy
    }

    override fun showData(data: TotalRoamingUsage?) {
        val travelPackDetails = data?.travelPackUsage
        val paygDetails = data?.pAYGUsage

        // Both parts missing means no tabs are built and no tab listener is set.
        if (travelPackDetails == null && paygDetails == null) {
            BaseAnalytics.trackScreenView(requireActivity(), getString(R.string.screen_noroaming_usage))
        } else {
            // Tabs are built even when one part is null; the travel pack tab gets a final flag set
            // true when its details are missing, while the PAYG tab is built without that
            // argument.
            binding.tabGroup.setTabs(
                    childFragmentManager,
                    SingleTabGroup.TabInfo(R.string.screen_travelpack_usage,
                            R.string.analytic_travelpack_usage_tab,
                            UsageTravelPackFragment.newInstance(travelPackDetails),
                            travelPackDetails == null
                    ),
                    SingleTabGroup.TabInfo(R.string.screen_payg_usage,
                            R.string.analytic_payg_usage_tab,
                            UsagePAYGFragment.newInstance(paygDetails)
                    )
            )
            // This is true only when travel pack details exist.
            binding.setSelected(travelPackDetails != null)
            if (paygDetails != null) {
                binding.setActive(true)
                // With PAYG only, tab index 1 (PAYG) is selected. For example, a null travel pack
                // and a non-null PAYG give selected false, active true and selectTab(1, true).
                if (travelPackDetails == null) {
                    binding.tabGroup.selectTab(1, true)
                }
            }

            // The listener is set after the initial selection, so selecting the PAYG tab above
            // happens before it is attached.
            binding.tabGroup.setListener(SingleTabGroup.TabBinder(::trackTabSelection))
        }
    }

    override fun onError(throwable: Throwable) {
        BaseAnalytics.trackScreenView(requireActivity(), getString(R.string.screen_noroaming_usage))
        // The error code is compared as a string. This case logs its own event instead of calling
        // super.onError.
        if (throwable is RestException && throwable.errorCode == "10015") {
            BaseAnalytics.logEventWithValues(R.string.analytic_event_category_pega,
                    R.string.analytic_event_action_pega_error,
                    R.string.analytic_event_label_pega_moa_roaming_payg)
        } else {
            super.onError(throwable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadRoamingUsage()
    }

    companion object {
        @JvmStatic
        fun create() = RoamingUsageLegacyFragment()
    }
}

/**
 * Position 0 logs the travel pack label and any other position logs the PAYG label. The view
 * argument is not used.
 */
private fun trackTabSelection(view: TextView, position: Int) {
    val label = if (position == 0) R.string.screen_travelpack_usage else R.string.screen_payg_usage
    BaseAnalytics.logEventWithValues(R.string.analytic_event_category_tab,
            R.string.analytic_event_action_tab_selected,
            label)
}

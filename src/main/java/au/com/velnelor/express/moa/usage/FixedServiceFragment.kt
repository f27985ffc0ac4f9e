/*
 * Shows the unbilled usage of a fixed service as a donut, a title field, a last-updated subtitle,
 * a tooltip icon and a menu list. unbilledUsage comes from the fragment argument in onCreate.
 * onData replaces it and redraws with refresh set to true, while onViewCreated draws with refresh
 * set to false. onViewCreated also ties the binding's visibility to ServiceViewModel. Each menu
 * tap logs an analytics event, then either calls notifyFragmentVisible or opens the data reset
 * link.
 */
package au.com.velnelor.express.moa.usage

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.databinding.UnbilledUsageBinding3
import app.menu3.EntertainmentNavigator
import app.menu3.MenuRegistry
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataListener
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.adapters.MenuAdapter
import au.com.velnelor.express.moa.landing.ServiceViewModel
import au.com.velnelor.express.moa.navigation.Menu
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.PlanLimit
import fragments.BaseFragment
import insights.BillCycleUtils
import java.io.Serializable

class FixedServiceFragment : BaseFragment<Void, BaseVoidPresenter, UnbilledUsageBinding3>(),
    DataListener<Serializable>, EntertainmentNavigator {

    /**
     * Being lateinit, reading this before onCreate assigns it throws; after that only onData
     * replaces it.
     */
    lateinit var unbilledUsage: FixedUnbilledUsage
        private set

    override fun getTitleResId(): Int = R.string.data_usage

    override fun getLayoutResId(): Int {
        return R.layout.usage_fixed
    }

    /**
     * Payloads of any other type are ignored and nothing is redrawn.
     */
    override fun onData(data: Serializable) {
        if (data is FixedUnbilledUsage) {
            unbilledUsage = data
            refreshContent(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unbilledUsage = getArgument(DataView.Arg.FIRST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding shows only while the observed value is above zero: 0 hides it and 2 shows
        // it.
        ServiceViewModel.getInstance().observe(viewLifecycleOwner) {
            binding?.setVisible(it > 0)
        }

        refreshContent(false)
    }

    /**
     * The refresh flag only reaches bindDonut, which passes it on to UsageUtils.bindDonutView.
     */
    private fun refreshContent(refresh: Boolean) {
        // This runs first because it sets the loading flag that the tooltip and menu steps below
        // read.
        bindDonut(refresh)

        val isUnlimited = isUnlimited()
        binding.textField.setEnabled(isUnlimited)
        binding.textField.setTitle(AppUtils.getStringRes(R.string.insights_postpaid_title))

        val ctx = context
        binding.setSubtitle(DateUtil.formatDateTime(unbilledUsage.lastUpdated, unbilledUsage.timezone))
        // The tooltip and info icon appear only when the donut has not asked to hide its data.
        if (!binding.isLoading()) {
            UsageUtils.showTooltipOnce(ctx)
            binding.donutView.iconView.visibility = View.VISIBLE
            binding.donutView.iconView.setOnClickListener {
                UsageUtils.showUsageTooltipDialog(context)
            }
        }

        // Example: opted in, not loading and the binding not visible gives true, and any other mix
        // gives false; the flag goes to the menu registry together with isDataResetAllowed.
        val isLoaded = BillCycleUtils.isInsightsOptedIn() && !binding.isLoading() && !binding.isVisible
        val list = MenuRegistry.getFixedDataMenu(isLoaded, unbilledUsage.isDataResetAllowed)
        binding.setAdapter(MenuAdapter(ctx, list))

        binding.setMode { _: ViewGroup, view, _: Int ->
            val ordinal = view.tag as Int
            val menuItem = Menu.findByOrdinal(ordinal)
            if (menuItem != null) {
                BaseAnalytics.logEventWithLabel(
                    R.string.usage,
                    R.string.button_click,
                    menuItem.titleText
                )

                // Compares names, so only FIXED_DATA_BREAKDOWN calls notifyFragmentVisible and
                // every other entry opens the data reset link.
                if (menuItem.name == Menu.FIXED_DATA_BREAKDOWN.name) {
                    notifyFragmentVisible()
                } else {
                    openFromLink(AppLink.DATA_RESET.link, baseActivity)
                }
            }
        }
    }

    private fun bindDonut(refresh: Boolean) {
        val donutData = DonutDataFactory.donutForFixedPlan(unbilledUsage)
        binding.donutView.setDonutData(donutData)
        // Loading mirrors the donut's hide-data flag, so hidden data counts as loading for
        // refreshContent.
        binding.setLoading(donutData.isHideData)
        UsageUtils.bindDonutView(binding.donutView, refresh)
    }

    private fun isUnlimited(): Boolean {
        // Only the UNLIMITED limit enables the text field.
        return unbilledUsage.planLimit == PlanLimit.UNLIMITED
    }

    companion object {
        @JvmStatic
        fun newInstance(fixedUnbilledUsage: FixedUnbilledUsage): FixedServiceFragment =
            FixedServiceFragment().withArguments(fixedUnbilledUsage)
    }
}

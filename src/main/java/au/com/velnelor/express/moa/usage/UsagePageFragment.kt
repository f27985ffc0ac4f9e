/*
 * Abstract base screen that renders postpaid unbilled usage: the record comes from the first
 * argument in onViewCreated and is replaced whenever onData delivers a newer one. Both paths go
 * through bindUsage, which wraps the record in PostpaidData and fills the binding, excess lists,
 * partitions and chart. Subclasses supply sectionTitle and may override onBeforeBind and
 * bindPartitions, which bindUsage calls in that order. Click handlers are static companion
 * functions that receive the page, log analytics and notify it.
 */
package au.com.velnelor.express.moa.usage

import UsageModels.PlanDetails
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.ui.DataListener
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.usage.model.PostpaidData
import au.com.velnelor.express.moa.usage.model.UsagePartition
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.chart.UsageBarAnim
import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge
import au.com.velnelor.portal.express.mobileapi.model.common.MarketSegment
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import app.databinding.PostpaidUsageBinding2
import app.databinding.UsageChargeBinding
import fragments.BaseFragment
import insights.BillCycleUtils
import swipe.ActionListener

/**
 * Base screen showing postpaid unbilled usage.
 */
abstract class UsagePageFragment : BaseFragment<Void, BlankActivityCardViewModel, PostpaidUsageBinding2>(),
    DataListener<UnbilledUsage> {

    /**
     * Set in onViewCreated before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unbilledUsage: UnbilledUsage
        private set

    override fun getTitleResId(): Int {
        return R.string.app_usage
    }

    override fun getLayoutResId(): Int {
        return R.layout.usage_postpaid_aggregated
    }

    /**
     * Gets the series title for the usage chart.
     *
     * @return A string containing the title
     */
    protected abstract val sectionTitle: String

    override fun onResume() {
        super.onResume()

        // isShowDetails holds the last bound isGstIncluded, so, for example, a GST-inclusive
        // record hides the pay button even when insights are opted in.
        binding.payButton.visibility =
            if (BillCycleUtils.isInsightsOptedIn() && !binding.isLoading && !binding.isShowDetails) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first argument must be a non-null UnbilledUsage, or this cast throws.
        unbilledUsage = getArgument(DataView.Arg.FIRST) as UnbilledUsage
        // refresh is false only here; onData passes true, letting onBeforeBind tell the first bind
        // from updates.
        bindUsage(false)

        val binding = binding
        binding.usageChart.setTitle(sectionTitle)

        // The data icon and its tooltip are set up only once, at creation, and only when not
        // loading; later onData refreshes do not repeat this.
        if (!binding.isLoading) {
            UsageUtils.showTooltipOnce(context)
            binding.dataMeter.iconView.visibility = View.VISIBLE
            binding.dataMeter.iconView.setOnClickListener { v -> onDataClick(this, v) }
        }

        binding.setClickListener(View.OnClickListener { v -> onRetryClick(this, v) })
    }

    override fun onData(data: UnbilledUsage) {
        this.unbilledUsage = data
        bindUsage(true)
    }

    /**
     * Each call rebuilds everything from the current unbilledUsage, so it is safe to repeat after
     * onData.
     */
    private fun bindUsage(refresh: Boolean) {
        val data = PostpaidData(unbilledUsage)
        val binding = binding

        binding.postpaidData = data

        // Enabled only for a multi-service customer whose service type is not NON_MOBILE.
        binding.setEnabled(Service.isMultiService() && Service.ServiceType.NON_MOBILE.name != Service.getServiceType())

        onBeforeBind(refresh)
        setClickListeners()
        // Must follow the postpaidData assignment above, since bindExcessLists reads it with !!.
        bindExcessLists()

        // A fresh list each bind keeps items from an earlier bind from piling up.
        val partitions = ArrayList<UsagePartition>()
        bindPartitions(unbilledUsage, partitions)

        // The badge of the usage text shows for unlimited data; the subtitle holds the last update.
        binding.usageChart.setEnabled(data.unlimitedData())
        // Non-mobile services use the acct_asof label and others acct_uto, each filled with
        // lastUpdated formatted in the record's timezone.
        binding.usageChart.setSubtitle(AppUtils.getStringRes(if (Service.isNonMobile()) R.string.acct_asof else R.string.acct_uto,
            DateUtil.formatDateTime(unbilledUsage.lastUpdated, unbilledUsage.timezone)))
        binding.isShowDetails = unbilledUsage.isGstIncluded
    }

    protected open fun onBeforeBind(refresh: Boolean) {

    }

    /**
     * Adds bolt-on items, whose dialog confirm opens the contact page, then the included roaming
     * item, and binds them as a left-to-right plan chart; overrides decide what ends up in
     * partitions.
     */
    protected open fun bindPartitions(unbilledUsage: UnbilledUsage, partitions: ArrayList<UsagePartition>) {
        UsageUtils.addBoltOnItemsWithListener(
            partitions,
            unbilledUsage.boltOns
        ) { dialog, which -> onContactDialogConfirm(this@UsagePageFragment, dialog, which) }
        UsageUtils.addRoamingItem(partitions, unbilledUsage.includedRoamingData)

        binding.setPlanDetails(PlanDetails(context, partitions,
            R.color.orange_text, true, UsageBarAnim.Direction.LEFT_TO_RIGHT))
    }


    private fun setClickListeners() {
        val binding = binding

        binding.payButton.setOnClickListener { v -> onPrimaryClick(this, v) }
        binding.detailsButton.setOnClickListener { v -> onSecondaryClick(this, v) }
    }

    private fun bindExcessLists() {
        val binding = binding

        // The excess section shows only when the usage is in excess, though both lists are
        // refilled either way.
        binding.setVisible(binding.postpaidData!!.isInExcess)
        fillChargeList(binding.excluded.layout, binding.postpaidData!!.excludedList)
        fillChargeList(binding.exceeded.layout, binding.postpaidData!!.exceededList)
    }

    private fun fillChargeList(linearLayout: LinearLayout, excess: List<UsageCharge>) {
        // Keeps the first child and removes every row added by a previous bind, so refreshes do
        // not duplicate charges.
        linearLayout.removeViews(1, linearLayout.childCount - 1)

        val chargeAdapter: ActionListener<UsageCharge, UsageChargeBinding> = ExcessChargeAdapter(context, excess)
        // The adapter here only inflates rows; each view is added directly to the layout rather
        // than shown in a list view.
        for (i in 0 until chargeAdapter.count) {
            linearLayout.addView(chargeAdapter.getView(i, null, linearLayout))
        }
    }

    companion object {

        private fun onPrimaryClick(page: UsagePageFragment, view: View) {
            BaseAnalytics.logEventWithValues(
                R.string.analytic_screen_MOA,
                R.string.analytic_action_summary_tap_pay_mobile,
                R.string.analytic_screen_MOA_summary)

            page.notifyFragmentVisible()
        }

        /**
         * Logs the view-details tap, then notifies the page; the function returns whatever
         * notifyFragmentDetached returns.
         */
        private fun onSecondaryClick(page: UsagePageFragment, view: View) =
            BaseAnalytics.logEventWithValues(
                R.string.analytic_screen_MOA,
                R.string.analytic_action_summary_tap_view_details_mobile,
                R.string.analytic_screen_MOA_summary)

            .run { page.notifyFragmentDetached() }

        /**
         * With no current customer nothing opens; SMB customers get the SMB contact address, all
         * others the standard one.
         */
        private fun onContactDialogConfirm(page: UsagePageFragment, di: DialogInterface, i: Int) {
            val customer = Service.getCustomer()

            customer?.let {
                AppHelper.openUrlMaybeExternal(page.activity,
                    AppUtils.getStringRes(if (it.segment === MarketSegment.SMB) R.string.base_contact_url_smb else R.string.base_contact_url),
                    true)
            }
        }

        private fun onDataClick(page: UsagePageFragment, view: View) {
            UsageUtils.showUsageTooltipDialog(page.context)
        }

        /**
         * The retry click forwards the tapped view to the page as a window-attached notification.
         */
        private fun onRetryClick(page: UsagePageFragment, v: View) {
            page.notifyWindowAttached(v)
        }
    }

}

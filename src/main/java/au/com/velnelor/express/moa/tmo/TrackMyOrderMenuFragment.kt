/*
 * Shows a three-option order menu and a help link, and can jump straight to one option from a
 * deep-link string passed as its only argument. onViewCreated first compares that string with
 * three string resources, then wires the card and title listeners. The status, details and
 * deliveries handlers only call notify methods of BaseFragment.
 */
package au.com.velnelor.express.moa.tmo

import android.os.Bundle
import android.view.View
import app.databinding.ThreeOptionBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import fragments.BaseFragment

class TrackMyOrderMenuFragment : BaseFragment<Void, BaseVoidPresenter, ThreeOptionBinding>() {

    /**
     * Because this is an instance field, it blocks repeat handling only while this fragment object
     * lives. A new instance starts again at false.
     */
    private var deepLinkHandled: Boolean = false

    val defaultTitleResId: Int
        get() = R.string.tmo_title_deliveries

    override fun getTitleResId(): Int =
        R.string.tmo_title_orders

    override fun getLayoutResId(): Int =
        R.layout.fragment_tmo_menu

    private fun onStatusClicked(view: View) = notifyWindowAttached()

    private fun onDetailsClicked(view: View) = notifyFragmentDetached()

    private fun onDeliveriesClicked(view: View) = notifyFragmentVisible()

    /**
     * Logs the help click before opening the help URL taken from a string resource.
     */
    private fun onHelpClicked(view: View) {
        BaseAnalytics.logEventWithValues(R.string.anl_category_order, R.string.anl_action_click, R.string.cd_not_registered)
        AppUtils.openUrlFromResource(requireContext(), R.string.tmo_help_url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigateTo = getArgument<String>(DataView.Arg.FIRST)
        // A null or empty target skips the deep link. The listeners below are wired either way.
        if (navigateTo != null && navigateTo.isNotEmpty() && !deepLinkHandled) {
            deepLinkHandled = true  // Only load the deep link once.
            // The target is compared with localised resource strings, and a value that matches
            // none of the three is ignored without error. For example, a target equal to the
            // order-details string calls onDetailsClicked.
            when (navigateTo){
                AppUtils.getStringRes(R.string.anl_cd_deeplink_order_status) -> onStatusClicked(view)
                AppUtils.getStringRes(R.string.anl_cd_deeplink_order_details) -> onDetailsClicked(view)
                AppUtils.getStringRes(R.string.anl_cd_deeplink_order_deliveries) -> onDeliveriesClicked(view)
            }
        }
        // Tab two maps to status, tab three to details and tab one to deliveries, so the binding
        // names do not follow the option order.
        binding.tabTwo.cardView.setOnClickListener { onStatusClicked(it) }
        binding.tabThree.cardView.setOnClickListener { onDetailsClicked(it) }
        binding.tabOne.cardView.setOnClickListener { onDeliveriesClicked(it) }
        binding.titleLabel.setOnClickListener { onHelpClicked(it) }
    }

    companion object {
        fun newInstance(targetScreen: String?): TrackMyOrderMenuFragment {
            return TrackMyOrderMenuFragment()
                .withArguments(targetScreen)
        }
    }
}

/*
 * Shows a bottom-sheet menu of usage actions for a postpaid service and carries out the one the
 * user taps. The optional PostpaidData passed to newInstance is read back lazily as an argument.
 * buildMenuItems combines it with Service checks and feature flags to choose the entries. The
 * click handler branches on the tapped entry's label, logs an analytics event, navigates through
 * the host LandingActivity or the parent fragment, then closes the sheet.
 */
package au.com.velnelor.express.moa.usage

import android.os.Bundle
import android.view.View
import app.databinding.UsageItemBinding2
import java.io.Serializable
import app.donate.DonateReminder
import app.featureflags.FeatureFlags
import app.menu.BindingBottomSheet
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.donate.DonateActivity
import au.com.velnelor.express.moa.main.LandingActivity
import au.com.velnelor.express.moa.plan.PlanActivity
import au.com.velnelor.express.moa.usage.model.PostpaidData
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory

class PostpaidMyPlanUsageBottomSheet : BindingBottomSheet<UsageItemBinding2>(), UsageNavigator {

    /**
     * Read on first access, which happens in buildMenuItems. Because the checks compare with `==
     * false`, a null value hides every conditional item that depends on it: for example
     * `null?.unlimitedData() == false` evaluates to false.
     */
    private val postpaidData: PostpaidData? by lazy { getArgument<PostpaidData>(DataView.Arg.FIRST) }

    companion object {
        /**
         * listOfNotNull drops a null data, so in that case the sheet is created with no argument
         * at all instead of a null one.
         */
        fun newInstance(data: PostpaidData?): PostpaidMyPlanUsageBottomSheet =
                PostpaidMyPlanUsageBottomSheet().withArguments<PostpaidMyPlanUsageBottomSheet>(*listOfNotNull<Serializable>(data).toTypedArray()) as PostpaidMyPlanUsageBottomSheet
    }

    override val layoutId: Int = R.layout.bottom_sheet_postpaid_usage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second lambda parameter is ignored, and only the item's label string resource
        // selects the action.
        binding.usage = UsageItemAdapter(context, buildMenuItems()) { item, _ ->
            when (item.label) {
                R.string.velnelor_data_maximiser -> {
                    trackEvent(2131953936)
                    handleDataPoolNavigation(parentFragment)
                }
                R.string.details_tracker -> {
                    trackEvent(2131953947)
                    handleDataInsightNavigation(parentFragment)
                }
                R.string.PlansDataAddOnViewTitle -> {
                    // The event is tracked only when the host is a LandingActivity; otherwise
                    // nothing happens apart from the dismiss below.
                    val activity = activity as? LandingActivity
                    if (activity != null) {
                        trackEvent(R.string.add_on)
                        activity.openFromLink(AppLink.DATA_ADDONS.getLink(), activity)
                    }
                }
                // Unlike the add-on branch, this event is logged even when the host is not a
                // LandingActivity; the safe call then just skips starting DonateActivity.
                R.string.one_click_donate -> {
                    trackEvent(R.string.donate)
                    (activity as? LandingActivity)?.startActivityForResultWithArgs(
                            2002,
                            DonateActivity::class.java, DonateActivity.StartPoint.INFO)
                }
                R.string.pra_message_data_throttling -> {
                    trackEvent(2131953938)
                    handleBackNavigation(parentFragment)
                }
                R.string.customise_my_usage -> {
                    trackEvent(R.string.customise_this_page)
                    (activity as? LandingActivity)?.startActivityWithArgs(UsageActivity::class.java,
                            null, UsageAction.CUSTOMISE)
                }
                R.string.info -> {
                    trackEvent(R.string.understanding_your_usage)
                    AppUtils.openUrl(context, AppUtils.getStringRes(R.string.understanding_your_usage_url))
                }
                R.string.mp_this_plan -> {
                    trackEvent(R.string.manage_plan_purchase)
                    // Subscription customers switch the parent fragment's bottom navigation to the
                    // plan tab rather than opening PlanActivity. If the parent is not a
                    // PostpaidMyPlanFragment, nothing happens.
                    if (Service.isSubscriptionCustomer()) {
                        val fragment = parentFragment
                        if (fragment is PostpaidMyPlanFragment) {
                            fragment.changeBottomNav(R.id.planFragment)
                        }
                    } else {
                        (activity as? LandingActivity)?.startActivityWithArgs(
                                PlanActivity::class.java)
                    }
                }
            }
            // Runs after every branch, including a label that matches none of them, so any tap
            // closes the sheet.
            dismiss()
        }
    }

    /**
     * Every event shares the same category and action resources, and only the label argument
     * differs per menu entry.
     */
    private fun trackEvent(label: Int) {
        BaseAnalytics.logEventWithValues(R.string.accounts, R.string.manage_my_usage, label)
    }

    /**
     * Conditional items are added first in a fixed order, and the three default entries are always
     * appended last.
     */
    private fun buildMenuItems(): List<UsageItem> {
        val popups = arrayListOf<UsageItem>()
        // The data pool opens in UsageActivity, like the plan screen's customise tile, so it is
        // offered under the same check (isUsageEnabled).
        if (PostpaidMyPlanFragment.isUsageEnabled()) {
            popups.add(UsageItem(R.drawable.ic_popup_data_led, R.string.velnelor_data_maximiser))
        }

        // Shown only when data is present and reports more than one service, and the account is
        // not small business.
        if (postpaidData?.isSingleService() == false && !Service.isSmallBusiness()) {
            popups.add(UsageItem(R.drawable.ic_blue_chart, R.string.details_tracker))
        }

        // For example, a non-broadband phone service whose data is not unlimited gets the add-on
        // entry. A home wireless broadband service does not, even when its data is capped.
        if (!Service.isMobileBroadband()
                && Service.getServiceCategory() != ServiceCategory.HOME_WIRELESS_BROADBAND
                && postpaidData?.unlimitedData() == false) {
            popups.add(UsageItem(R.drawable.ic_add_on, R.string.PlansDataAddOnViewTitle))
        }

        if (DonateReminder.isDonateFeatureEnabled()
                && postpaidData?.unlimitedData() == false) {
            popups.add(UsageItem(R.drawable.ic_donate, R.string.one_click_donate))
        }

        if (FeatureFlags.isDataThrottlingOn()
                && postpaidData?.unlimitedData() == false
                && Service.getServiceCategory() != ServiceCategory.HOME_WIRELESS_BROADBAND) {
            popups.add(UsageItem(R.drawable.ic_popup_throttled, R.string.pra_message_data_throttling))
        }

        // Add default items
        popups.addAll(arrayOf(
                UsageItem(R.drawable.ic_plan_list, R.string.mp_this_plan),
                UsageItem(R.drawable.ic_text_info, R.string.info),
                UsageItem(R.drawable.ic_edit, R.string.customise_my_usage)
        ))
        // Returns a new list on each call, holding the selected conditional items followed by the
        // three defaults.
        return popups
    }
}

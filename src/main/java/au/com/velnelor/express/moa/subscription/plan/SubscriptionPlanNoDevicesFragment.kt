/*
 * Shown when there are no devices on the plan. Its single button logs a click and asks the view
 * model to launch the shop via SSO at the landing tile link. The result returns through showData,
 * which opens the returned URL and reports the DEVICES item to the enclosing plan bottom sheet.
 */
package au.com.velnelor.express.moa.subscription.plan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.landing.ForYouViewModel
import au.com.velnelor.express.moa.model.LaunchShopSSOResult
import au.com.velnelor.express.moa.subscription.model.PlanItem
import app.navigation.base.BaseNavFragment
import app.databinding.SingleButtonBinding3
import app.shop.ShopCategory
import java.io.Serializable

class SubscriptionPlanNoDevicesFragment : BaseNavFragment<Serializable, ForYouViewModel, SingleButtonBinding3>() {

    override fun getDefaultMessage() = R.string.fap_page_devices_error_fetching_devices

    override fun getLayoutResId() = R.layout.fragment_plan_subscription_no_devices

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            BaseAnalytics.logInteractionClickWithText(R.string.fap_section_plan_no_devices, InteractionClickElement.OPENED_EXTERNAL, String.format("%s | %s", AppUtils.getStringRes(R.string.fap_button_buy_a_device), AppUtils.getStringRes(R.string.fap_page_landing_tile_link)))
            viewModel.launchShopSso(context, ShopCategory().apply {
                shopCategoryURL = AppUtils.getStringRes(R.string.fap_page_landing_tile_link)
            }, R.string.fap_layout_page_shop)
        }
    }

    override fun showData(data: Serializable?) {
        // Other data types are ignored.
        if (data is LaunchShopSSOResult) {
            AppUtils.openUrl(context, data.param)
            // The bottom sheet is expected two fragment levels up. If the grandparent is missing
            // or of another type, only the URL is opened.
            val parent: Fragment? = parentFragment?.parentFragment
            val bottomSheet = if (parent is SubscriptionPlanBottomSheet) parent else null
            bottomSheet?.onItemSelected(PlanItem.DEVICES)
        }
    }
}

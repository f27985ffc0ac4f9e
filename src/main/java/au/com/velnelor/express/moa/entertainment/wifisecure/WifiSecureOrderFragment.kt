/*
 * Confirms adding or removing the add-on, with navArgs.isAdd choosing between the two modes.
 * Activate and deactivate taps log a click event and then ask viewModel.changeAddOn to switch the
 * add-on on or off. showData, which receives no payload, refreshes all offers. In add mode it then
 * logs a purchase built from navArgs.cost and pops back to WifiSecureMainFragment; otherwise it
 * shows a success result screen for the deactivation.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import analytics.PurchaseItem
import analytics.PurchaseParams
import app.databinding.ButtonTextBinding
import app.entertainment.addon.AddOnOrderTask
import app.logging.NumberFormatUtils
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper2
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag

class WifiSecureOrderFragment : BaseNavFragment<Void, AddOnOrderTask, ButtonTextBinding>() {

    private fun reportActivation(state: Boolean) {
        // The add-on is identified by the string form of AddOnTag.WIFI_SECURE, the same id used as
        // the purchase item id in showData.
        viewModel.changeAddOn(AddOnTag.WIFI_SECURE.toString(), state)
    }

    /**
     * Read lazily from the fragment arguments, so it is first touched in onViewCreated, after the
     * arguments exist.
     */
    private val navArgs: WifiSecureOrderFragmentArgs by navArgs()

    override fun getDefaultMessage() = R.string.commonMessageConfirmAddonOrder

    override fun getLayoutResId(): Int = R.layout.button_text

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (navArgs.isAdd) {
            // The free-trial banner and its analytics event appear only in add mode.
            showSnackbarWithAction(R.drawable.ic_banner_free_trial,
                    0,
                    R.string.commonBannerAddonFreeTrial)
            BaseAnalytics.logEventWithValues(
                    R.string.event_category_wifi_secure,
                    R.string.eventCategoryBanners,
                    R.string.commonBannerAddonFreeTrial)
        }
        // The same cost string is shown here and later parsed as the purchase price in showData.
        binding.setActionText(navArgs.cost)
        binding.setShowDetails(navArgs.isAdd)
        // All three controls are wired in both modes: the primary button activates, the secondary
        // deactivates and the status label goes back.
        binding.primaryButton.setOnClickListener { onActivateClick(it) }
        binding.statusLabel.setOnClickListener { onBackClick(it) }
        binding.secondaryButton.setOnClickListener { onDeactivateClick(it) }
    }

    override fun showData(data: Void?) {
        // Offers are refreshed before either branch, so both add and remove leave the cached
        // offers updated.
        AddOnHelper.refreshAllOffers()
        if(navArgs.isAdd) {
            val items = arrayListOf(
                PurchaseItem(
                    itemId = AddOnTag.WIFI_SECURE.toString(),
                    itemName = AppUtils.getStringRes(R.string.event_category_wifi_secure),
                    price = NumberFormatUtils.parseAmount(navArgs.cost).toDouble(),
                    quantity = 1,
                    itemCategory = AppUtils.getStringRes(R.string.eventCategoryAddOns)
                )
            )
            // The purchase value equals the single item's price because quantity is 1; the amount
            // is parsed from the cost string twice, once per field.
            BaseAnalytics.logCustomEvent(PurchaseParams(items = items, transactionId = AddOnHelper2.buildTrackingId(), value = NumberFormatUtils.parseAmount(navArgs.cost).toDouble()))
            // After a successful add, the screen returns straight to the main add-on screen
            // instead of showing a result screen.
            popBackStack(R.id.WifiSecureMainFragment)
        } else {
            showFragment(ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.msg_wifisecure_deactivation_title)
                    .withContent(R.string.msg_wifisecure_deactivation_body)
                    .withScreenName(AppUtils.getStringRes(R.string.screenNameWiFiSecure))
                    .withPrimaryButton(R.string.actionDone)
                    .build2())
        }
    }

    private fun onActivateClick(view: View) {
        BaseAnalytics.logEventWithValues(
                R.string.event_category_wifi_secure, R.string.eventCategoryClicks, R.string.commonActivate)
        reportActivation(true);
    }

    private fun onDeactivateClick(view: View) {
        BaseAnalytics.logEventWithValues(
                R.string.event_category_wifi_secure, R.string.eventCategoryClicks, R.string.commonDeactivate)
        reportActivation(false);
    }

    private fun onBackClick(view: View) {
        BaseAnalytics.logEventWithValues(
                R.string.event_category_wifi_secure, R.string.eventCategoryClicks, R.string.commonCancel)
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    override fun getTitleResId() = R.string.screenTitleWiFiSecureOrder

}

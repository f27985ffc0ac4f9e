/*
 * Lets the user pick data boosts and unlimited data and order them, driven by whatever data type
 * the view model delivers to showData. The flow runs in a fixed order: offers load and bind the
 * list, the confirm button loads unbilled usage, and its arrival opens the order confirmation
 * sheet. A returned OrderDataBoost places the order, and the resulting OrderAddOnResponse
 * refreshes offers, logs the order and opens the matching success screen. The item list is also
 * watched for mixed selections, which raise a one-time snackbar.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.cards.PostpaidCardFragment
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper2
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.DataItem
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderAddOnResponse
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderConfirmationArgs
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderDataBoost
import au.com.velnelor.express.moa.usage.UsageUtils
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import app.databinding.DataBoostBinding
import app.navigation.base.BaseNavFragment
import java.io.Serializable

class DataBoostChooserFragment : BaseNavFragment<Serializable, DataBoostChooserViewModel, DataBoostBinding>() {

    private val navArgs by navArgs<DataBoostChooserFragmentArgs>()

    override fun getLayoutResId(): Int {
        return R.layout.data_boost_chooser
    }

    override fun usesBinding(): Boolean {
        return true
    }

    override fun getTitleResId(): Int {
        return R.string.page_title_data_boost_and_unlimited_data
    }

    override fun getLayoutId(): Int {
        return R.string.screen_data_boost
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page title may be null when the add-on has no udd or addonInfo; the view model is
        // initialized before offers are requested.
        viewModel.initialize(navArgs.dataAddOn.udd?.addonInfo?.pageTitle)
        viewModel.loadOffers()
        binding.optionList.setLifecycleOwner(this)
        binding.optionList.action.setOnClickListener(::onConfirmClick)
        viewModel.items.observe(viewLifecycleOwner) { onItemsChanged(it) }
    }

    /**
     * Data of any type other than the three listed is ignored.
     */
    override fun showData(data: Serializable?) {
        when (data) {
            is AddOnOffers -> bindViewModel()
            is UnbilledUsage -> navigateToOrderConfirmation()
            is OrderAddOnResponse -> {
                AddOnHelper.refreshAllOffers()
                // When unlimited data was part of the order, the UDD activated flag and the
                // postpaid card update event are both set before leaving the screen.
                if (viewModel.hasUnlimitedSelected()) {
                    UsageUtils.setUddActivated(true)
                    // send update event for card
                    PostpaidCardFragment.cardUpdateEvents.value = true
                }
                // analytics
                BaseAnalytics.logCustomEvent(viewModel.buildOrderSummary(data.orderId))
                // navigate to result fragment
                if (viewModel.hasUnlimitedSelected()) {
                    // The same check picks the destination: UDD success when unlimited data was
                    // selected, otherwise the general data boost success screen.
                    navigate(ChooserDirections.actionChooserToUddSuccess())
                } else {
                    navigate(ChooserDirections.actionChooserToSuccess())
                }
            }
        }
    }

    /**
     * The confirmation screen hands back an OrderDataBoost to go ahead; any other result is
     * ignored.
     */
    override fun onResult(result: Any?) {
        when (result) {
            is OrderDataBoost -> viewModel.placeOrder()
        }
    }

    private fun bindViewModel() {
        binding.viewModel = viewModel
        // The adapter is built from the current items value, which is whatever the view model held
        // when the offers arrived.
        binding.selectedOffer = DataBoostChooserAdapter(context, viewModel.items.value, viewModel)
        binding.executePendingBindings()
        AddOnHelper2.showDirectDebitPrompt(getHostActivity())
    }

    /**
     * The items argument is unused; the view model is queried instead, and skipCombinedCheck is
     * set so it can skip its combined check once a mixed selection has been flagged.
     */
    private fun onItemsChanged(items: ArrayList<DataItem>) {
        if (viewModel.hasMixedSelection()) {
            viewModel.skipCombinedCheck = true
            // Posting defers the snackbar to the root view's message queue rather than showing it
            // inside the LiveData callback.
            binding.root.post { showSnackbar() }
        }
    }

    /**
     * Confirming does not order directly; it requests unbilled usage, and showData opens the
     * confirmation once that arrives.
     */
    private fun onConfirmClick(ignored: View) {
        BaseAnalytics.logInteractionClickWithText(R.string.finnish, FAPAnalyticsParams.InteractionClickElement.BUTTON_TAPPED, binding.optionList.action.text.toString())
        viewModel.loadUnbilledUsage()
    }

    private fun navigateToOrderConfirmation() {
        BaseAnalytics.logDisplayedAction(R.string.finnish, FAPAnalyticsParams.DisplayedActionElement.BOTTOM_SHEET_DISPLAYED, R.string.screen_data_boost_bottom_sheet)
        // The total falls back to 0.0 when the total LiveData is empty or has no price.
        var total = viewModel.total.value?.price ?: 0.0f
        val orderArgs = OrderConfirmationArgs(viewModel.getSelectedItems(), total, viewModel.isSubscription(), viewModel.daysRemaining)
        navigate(ChooserDirections.actionChooserToOrder(orderArgs))
    }

    private fun showSnackbar() {
        SnackbarHelper.Builder(binding.root, 0, R.string.combined_addons_not_allowed)
            .setEventLabelRes(R.string.snackbar_failed, R.string.combined_addons_not_allowed)
            .show()
    }
}

/*
 * Lets the user tick recurring data packs, then confirms and completes their cancellation. Each
 * tick goes to setPackSelected, and the action button is enabled only while selectedPacks is
 * non-empty. Tapping the button logs the tap and calls submitSelection. showData branches on the
 * data it receives: a String opens CancelAddonsBottomSheet, whose confirm calls
 * confirmCancellation, and any other value is handled as success. The String is kept in
 * cancelledAddons because the success branch logs it later.
 */
package au.com.velnelor.express.moa.entertainment.managedata

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.ManageDataBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.DisplayedActionElement
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import java.io.Serializable

class ManageDataChooserFragment: BaseNavFragment<Serializable, ManageDataChooserViewModel, ManageDataBinding>() {
    override fun getDefaultMessage() = R.string.no_data_address
    private val args: ManageDataChooserFragmentArgs by navArgs()

    override fun getLayoutId() = R.string.screen_manage_auto_data
    override fun getLayoutResId() = R.layout.manage_data_chooser

    private var cancelledAddons: String? = null

    @Suppress("UNCHECKED_CAST")
    override fun showData(data: Serializable) {
        when (data) {
            is String -> {
                // If no String arrives before success, this stays null and is logged as an empty
                // string.
                cancelledAddons = data
                // Ask for confirmation
                showBottomSheet(data)

            }
            else -> {
                val bundle = Bundle()
                // The analytics keys are resource strings. The String received earlier goes under
                // the added-products key, and the view model's cancelledAddons goes under the
                // cancelled-products key.
                bundle.putString(AppUtils.getStringRes(R.string.name_of_added_products), cancelledAddons ?: "")
                bundle.putString(AppUtils.getStringRes(R.string.name_of_cancelled_products), viewModel.cancelledAddons)
                bundle.putString(AppUtils.getStringRes(R.string.auto_renewal_service_end_date), viewModel.nextBillDate)
                BaseAnalytics.logEventById(R.string.event_auto_renewal_confirm, bundle)
                AddOnHelper.refreshAllOffers()
                val builder = ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.acknowledge_confirm_message)
                        .withScreenName(R.string.screen_manage_data)
                        .withContent(R.string.acknowledge_confirm_message_extra)
                        .withPrimaryButton(R.string.got_it)
                showFragment(builder.build2())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateData()
        binding.actionButton.setOnClickListener { onConfirmClicked(it) }
    }

    @JvmName("chooserArgs")
    private fun getArgs() = args

    private fun populateData() {
        val context = safeContext ?: return
        // If any link from the argument down to recurringDataPacks is null, the list gets no
        // adapter, but the action button listener is still attached in onViewCreated.
        val datapacks = getArgs().dataAddOn.datapacks?: return
        val addon = datapacks.addon ?: return
        val packList = addon.recurringDataPacks ?: return

        binding.manageDataItem = DataPacksSelectionAdapter(context, packList) { checked, pack ->
            viewModel.setPackSelected(pack, checked)
            // This is checked after every tick, so unticking the last pack disables the button
            // again.
            binding.actionButton.isEnabled = (viewModel.selectedPacks.size > 0)
        }
    }

    /**
     * The sheet's title is the view model's cancelledAddons, and its subtitle is the String handed
     * to showData.
     */
    private fun showBottomSheet(text: String) {
        BaseAnalytics.logDisplayedAction(R.string.popup_manage_auto_renewals_confirm, DisplayedActionElement.BOTTOM_SHEET_DISPLAYED, R.string.screen_manage_auto_data_confirmation)

        // Confirmation bottom sheet
        CancelAddonsBottomSheet(viewModel.cancelledAddons, text){ viewModel.confirmCancellation() }.showDialog(childFragmentManager)
    }


    private fun onConfirmClicked(view: View) {
        BaseAnalytics.logInteractionClickWithText(R.string.screen_auto_renewals_chooser, InteractionClickElement.BUTTON_TAPPED, binding.actionButton.text.toString())
        viewModel.submitSelection()
    }
}

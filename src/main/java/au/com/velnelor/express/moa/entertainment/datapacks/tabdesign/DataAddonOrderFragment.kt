/*
 * Confirms a data pack change built from the selectAddons navigation argument. Packs marked ADDED
 * that do not already exist and packs marked REMOVED are named in the binding's label and value,
 * priced, and collected into purchaseList as DataPackConfig entries. The submit button logs a
 * click and asks DataPackOrderViewModel to order purchaseList, and showData receives the response.
 * Whether any pack was removed, meaning binding.value is non-empty, decides the title, the
 * analytics screen name, the click text and the outcome. That outcome is either a success result
 * screen or a purchase analytics event followed by navigation to the referring page.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import analytics.PurchaseItem
import analytics.PurchaseParams
import app.databinding.DetailBinding
import app.entertainment.datapack.DataPackFormatter
import app.logging.NumberFormatUtils
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderAddOnResponse
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.model.SelectAddon
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackConfig
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum

class DataAddonOrderFragment : BaseNavFragment<OrderAddOnResponse, DataPackOrderViewModel, DetailBinding>() {

    private val navArgsLazy: NavArgsLazy<DataAddonOrderFragmentArgs> =
        NavArgsLazy(DataAddonOrderFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    private val args get() = navArgsLazy.value

    /**
     * Analytics items for newly added packs only, sent as PurchaseParams.items.
     */
    private var selectedPacks = arrayListOf<PurchaseItem>()
    /**
     * Assigned in onViewCreated, so onSubmitClicked can only rely on it after the view is created.
     */
    private lateinit var purchaseList: ArrayList<DataPackConfig>
    private var hasAddedPacks = false
    private var hasRemovedPacks = false
    private var removedTotal = 0F
    /**
     * Sum of parsed priceWithGST over newly added packs, sent as the purchase value; for example,
     * packs priced 10.00 and 5.50 give 15.5.
     */
    private var addedTotal = 0F
    /**
     * Shows the result screen when packs were removed, otherwise logs the purchase and navigates back
     */
    override fun showData(data: OrderAddOnResponse?) {
        // Runs for every response, before either branch.
        AddOnHelper.refreshAllOffers()

        // binding.value collects removed pack names, so any removal leads to the result screen
        // even when packs were also added, and no purchase event is logged in that case.
        if (!binding.value.isNullOrEmpty()) {
            // The screen name is three strings joined by " | ".
            val screenName = String.format(
                "%s | %s | %s",
                AppUtils.getStringRes(R.string.page_title_data_pack_offers),
                AppUtils.getStringRes(R.string.fap_update_data),
                AppUtils.getStringRes(R.string.selection_complete)
            )

            showFragment(
                ResultFragment.Builder<ResultFragment, Result>(
                    Result.ResultType.SUCCESS,
                    R.string.saved_changes_result
                )
                    .withContent(R.string.saved_changes_subtext)
                    .withScreenName(screenName)
                    .withPrimaryButton(R.string.all_done_button)
                    .build2()
            )
        } else {
            // A null response gives a null transactionId; addedTotal is widened from Float to
            // Double.
            val params = PurchaseParams(
                value = addedTotal.toDouble(),
                transactionId = data?.orderId,
                items = selectedPacks
            )
            BaseAnalytics.logCustomEvent(params)
            navigateTo(R.id.REFERRING_PAGE)
        }
    }

    override fun getLayoutResId() = R.layout.detail
    override fun getDefaultMessage() = R.string.fap_confirm_new_selection

    override fun onResume() {
        super.onResume()
        setHostTitle(
            when {
                // The title follows the same test as showData: removals present or not.
                binding.value.isNullOrEmpty() -> R.string.fap_confirm_new_selection
                else -> R.string.fap_confirm_changes
            }
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lists are created fresh here, before the loop fills them.
        selectedPacks = arrayListOf()
        purchaseList = arrayListOf()
        val binding = this.binding
        args.selectAddons?.forEach { pack ->
            when (pack.status) {
                DataPackStatusEnum.ADDED -> {
                    // Packs with alreadyExist are skipped entirely: no label, no price, no
                    // purchaseList entry and no analytics item.
                    if (!pack.alreadyExist) {
                        hasAddedPacks = true
                        // Added pack names accumulate in label through joinValues.
                        binding.label =
                            DataPackFormatter.joinValues(binding.label, pack.packs.name)
                        addedTotal += NumberFormatUtils.parseAmount(pack.packs.priceWithGST)
                        addToPurchaseList(pack)
                        // Each new pack becomes one item with quantity 1, and its price is parsed
                        // again from priceWithGST.
                        selectedPacks.add(
                            PurchaseItem(
                                itemId = pack.packs.specID,
                                itemName = pack.packs.name,
                                quantity = 1,
                                itemCategory = AppUtils.getStringRes(R.string.services),
                                itemCategory2 = AppUtils.getStringRes(R.string.fap_analytics_purchase_category_2),
                                itemCategory3 = AppUtils.getStringRes(R.string.fap_analytics_purchase_category_3),
                                itemCategory4 = AppUtils.getStringRes(R.string.fap_analytics_purchase_category_4),
                                null,
                                null,
                                price = NumberFormatUtils.parseAmount(pack.packs.priceWithGST).toDouble()
                            )
                        )
                    }
                }
                // Removed packs are counted whatever alreadyExist says, and they also go into
                // purchaseList, so the order carries additions and removals in selectAddons order.
                DataPackStatusEnum.REMOVED -> {
                    hasRemovedPacks = true
                    removedTotal += NumberFormatUtils.parseAmount(pack.packs.priceWithGST)
                    binding.value = DataPackFormatter.joinValues(binding.value, pack.packs.name)
                    addToPurchaseList(pack)
                }
                else -> {

                }
            }
        }
        // The hint shows totalCost from the arguments, not the totals computed above.
        binding.hint = args.totalCost
        // The account label is split into groups of four characters, for example "0412345678"
        // becomes "0412 3456 78"; a null label leaves null text.
        binding.valueView.text =
            Service.getAccountLabel()?.chunked(4)?.joinToString(separator = " ")
        binding.actionButton.setOnClickListener { onSubmitClicked(binding, this, it) }

        BaseAnalytics.trackScreenView(
            requireActivity(),
            AppUtils.getStringRes(
                when {
                    // The screen name is chosen by the same removal test.
                    binding.value.isNullOrEmpty() -> R.string.x_announcement_page_view_screen_name
                    else -> R.string.announcement
                }
            )
        )
    }


    /**
     * Logs the click with the next-bill text when only additions exist, or with "immediately"
     * joined to the next-bill text when removals exist, then passes purchaseList to
     * orderDataPacks.
     */
    private fun onSubmitClicked(binding: DetailBinding, fragment: DataAddonOrderFragment, it: View) {
        BaseAnalytics.logInteractionClickWithText(
            R.string.order_data_pack,
            InteractionClickElement.BUTTON_TAPPED,
            when {
                binding.value.isNullOrEmpty() -> AppUtils.getStringRes(R.string.fap_next_bill)
                else -> String.format(
                    "%s %s",
                    AppUtils.getStringRes(R.string.fap_immediately),
                    AppUtils.getStringRes(R.string.fap_from_next_bill_short)
                )
            }
        )
        fragment.viewModel.orderDataPacks(
            fragment.purchaseList
        )
    }

    /**
     * Each entry carries only the addon's specID and status, taken from SelectAddon itself rather
     * than from its packs.
     */
    private fun addToPurchaseList(it: SelectAddon) {
        purchaseList.add(DataPackConfig().apply {
            this.specID = it.specID
            this.status = it.status
        })
    }

}

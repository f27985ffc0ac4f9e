/*
 * Shows what it costs to cancel a plan, followed by an offer and a messaging or shop panel.
 * Results arrive through showData: onViewCreated requests the contract charges, a ContractPenalty
 * is bound and logged and triggers the offer load, and a non-empty RetrieveOfferResponse opens the
 * offer sheet. A feature gate picks the panel, and a LaunchShopSSOResult opens its URL. Click
 * handlers log analytics before they send the default message, show help, reopen the offer or
 * launch the shop.
 */
package au.com.velnelor.express.moa.plan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import alert.AlertHelper
import app.databinding.ContractPenaltyBinding
import app.featureflags.FeatureGates
import app.navigation.base.BaseNavFragment
import app.shop.ShopCategory
import app.session.AppSession
import au.com.velnelor.express.common.utils.ImageUtils
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.DisplayedActionElement
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.model.LaunchShopSSOResult
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.AppOfferItem
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.RetrieveOfferResponse
import au.com.velnelor.portal.express.mobileapi.model.profile.ContractPenalty
import java.io.Serializable

class PlanCostToCancelFragment : BaseNavFragment<Serializable, PlanDetailsViewModel, ContractPenaltyBinding>() {

    override fun getLayoutResId() = R.layout.fragment_plan_cost_to_cancel
    override fun usesBinding() = true
    override fun getDefaultMessage() = R.string.message_repayment_penalty

    private val args: PlanCostToCancelFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the chain that showData continues: the offer is requested only from the
        // ContractPenalty branch, so it always follows the charges.
        viewModel.loadContractCharges()
        binding.firstAppearance.setOnClickListener(this::onHelpClick)
        binding.setClickListener(this::onCloseClick)
    }

    override fun getLayoutId() = R.layout.contract_penalty_legacy

    /**
     * Three types are handled. Any other type has no effect apart from the feature-gate block,
     * which runs on every call.
     */
    override fun showData(data: Serializable) {
        when (data) {
            is ContractPenalty -> {
                binding.setPenalty(data)

                binding.setHighlighted(args.ctcArgs.isFamilyParent)
                binding.setEnabled(args.ctcArgs.isFamilyChild)
                binding.setExpanded(args.ctcArgs.isFamilyKid)
                binding.setShowDetails(args.ctcArgs.isBusinessConnectPrimary)
                binding.setShowFooter(args.ctcArgs.isBusinessConnectSim)

                // Logs the penalty's four amounts as given, each under a parameter name looked up
                // from a string resource.
                BaseAnalytics.logEventById(
                    R.string.event_view_repayments_cost_to_cancel, Bundle().apply {
                        putString(
                            AppUtils.getStringRes(R.string.event_attribute_name_total_one_time_amount),
                            data.totalOnetimeIncTax
                        )
                        putString(
                            AppUtils.getStringRes(R.string.name_repayment_flagcli),
                            data.terminationFees
                        )
                        putString(
                            AppUtils.getStringRes(R.string.event_param_reward_amount),
                            data.remainingHandSetPayment
                        )
                        putString(
                            AppUtils.getStringRes(R.string.module_repayment_cost_to_cancel_info_title),
                            data.cancellationCost
                        )
                    }
                )
                viewModel.loadCtcOffer()
            }
            is RetrieveOfferResponse -> {
                // An empty offersList leaves the screen as it is. Otherwise the row becomes
                // dismissable, a tap on it reopens the sheet, and the sheet is shown once straight
                // away.
                data.offersList.takeIf { it.isNotEmpty() }?.let {
                    binding.setDismissable(true)
                    binding.row.setOnClickListener { onOfferClick(data) }
                    showOfferSheet(data)
                }
            }
        }

        // This block sits outside the when, so the panel is bound and its displayed event logged
        // again on each showData call. A null or empty gate value binds nothing, "messaging" binds
        // the messaging panel, and any other value binds the shop panel.
        FeatureGates.getCostToCancelScreen()?.takeIf { it.isNotEmpty() }?.let {
            binding.setChecked(true)
            if (it == "messaging") {
                bindMessaging()
            } else {
                bindShop()
            }
        }

        // The when above has no branch for this type, so apart from the feature-gate block an SSO
        // result only opens data.param.
        if (data is LaunchShopSSOResult) {
            AppUtils.openUrl(context, data.param)
        }
    }

    /**
     * Expects a non-empty offersList whose first item is an AppOfferItem; both callers reach it
     * only after the non-empty check. The label joins "CTC" and that offer's name, so an offer
     * named Bonus logs "CTC | Bonus".
     */
    private fun showOfferSheet(data: RetrieveOfferResponse) {
        val action = String.format(
            "%s | %s", "CTC",
            (data.offersList[0] as AppOfferItem).offerName
        )
        BaseAnalytics.logEventWithLabel(
            R.string.app_menu,
            R.string.event_offer_displayed, action
        )
        val sheet = OfferDialogFragment {
            navigate(
                PlanFragmentDirections.actionCtcToOffer(
                    data.offersList[0] as AppOfferItem
                )
            )
        }
        sheet.showDialog(childFragmentManager)
    }

    /**
     * Fills three texts from the messaging CMS entries, logs that the panel was displayed and
     * routes the button to onMessagingClick.
     */
    private fun bindMessaging() = binding.run {
        setAmount(CMS.getValue(CmsKey.COST_TO_CANCEL_MESSAGING_TITLE))
        setSubtitle(CMS.getValue(CmsKey.COST_TO_CANCEL_MESSAGING_PARAGRAPH))
        setTitle(CMS.getValue(CmsKey.COST_TO_CANCEL_MESSAGING_BUTTON_LABEL))

        BaseAnalytics.logDisplayedAction(
            R.string.moa_report_ctc_message_action_tag_name,
            DisplayedActionElement.DISPLAYED,
            R.string.moa_report_ctc_message_announcement_tag
        )
        actionButton.setOnClickListener { onMessagingClick(this@PlanCostToCancelFragment, it) }
    }

    /**
     * Same shape as bindMessaging but uses the shop CMS entries and adds the image loaded on the
     * executor; the button goes to onShopClick.
     */
    private fun bindShop() = binding.run {
        // The shop image is downloaded off the main thread
        AppSession.getExecutor().execute { loadShopImage(this@PlanCostToCancelFragment) }

        setAmount(CMS.getValue(CmsKey.COST_TO_CANCEL_SHOP_TITLE))
        setSubtitle(CMS.getValue(CmsKey.COST_TO_CANCEL_SHOP_PARAGRAPH))
        setTitle(CMS.getValue(CmsKey.COST_TO_CANCEL_SHOP_BUTTON_LABEL))

        BaseAnalytics.logDisplayedAction(
            R.string.moa_report_ctc_shop_action_tag_name,
            DisplayedActionElement.DISPLAYED,
            R.string.moa_report_ctc_shop_announcement_tag
        )

        actionButton.setOnClickListener(this@PlanCostToCancelFragment::onShopClick)
    }

    companion object {
        /**
         * Companion handlers take the fragment as a parameter. This one logs the tap and sends the
         * default message; the view is unused.
         */
        private fun onMessagingClick(fragment: PlanCostToCancelFragment, v: View) {
            BaseAnalytics.logInteractionClick(
                R.string.moa_report_ctc_message_action_tag_name,
                InteractionClickElement.BUTTON_TAPPED,
                R.string.moa_report_ctc_message_announcement_attribute_action
            )
            fragment.sendDefaultMessage()
        }

        /**
         * Runs on the executor thread started by bindShop. A null bitmap leaves statusIcon
         * unchanged; otherwise setImageWhenLaidOut receives it.
         */
        private fun loadShopImage(fragment: PlanCostToCancelFragment) {
            ImageUtils.loadBitmap(CMS.getValue(CmsKey.COST_TO_CANCEL_SHOP_IMAGE))?.let {
                ImageViewUtils.setImageWhenLaidOut(fragment.binding.statusIcon, it)
            }
        }
    }

    /**
     * Each reopen logs the displayed-offer event again, because showOfferSheet logs before it
     * shows the sheet.
     */
    private fun onOfferClick(data: RetrieveOfferResponse) = showOfferSheet(data)

    /**
     * Shows nothing when safeContext is null; the popup callback reports the alert under the
     * info_cost_to_cancel resource.
     */
    private fun onHelpClick(v: View) {
        safeContext?.let {
            AlertHelper.AlertBuilder(it)
                .setTitle(R.string.module_repayment_cost_to_cancel_info_title)
                .setMessage(R.string.module_repayment_cost_to_cancel_info_message)
                .setPositiveButton(R.string.button_close)
                .setPopupCallback(BaseAnalytics.popupCallback(R.string.info_cost_to_cancel))
                .show()
        }
    }

    private fun onCloseClick(v: View) {
        BaseAnalytics.logEventWithValues(
            R.string.info_cost_to_cancel,
            R.string.event_menu, R.string.name_close
        )
        sendDefaultMessage()
    }

    /**
     * The ShopCategory gets only the CMS shop URL here. The "%s" format returns the action text
     * unchanged, and the launch passes the shop title resource.
     */
    private fun onShopClick(v: View) {
        val category = ShopCategory()
        category.shopCategoryURL = CMS.getValue(CmsKey.COST_TO_CANCEL_SHOP_BUTTON_URL)
        BaseAnalytics.logInteractionClickWithText(
            R.string.moa_report_ctc_shop_action_tag_name,
            InteractionClickElement.OPENED_EXTERNAL,
            String.format(
                "%s",
                AppUtils.getStringRes(R.string.moa_report_ctc_shop_announcement_attribute_action)
            )
        )
        viewModel.launchShop(context, category, R.string.title_shop)
    }
}

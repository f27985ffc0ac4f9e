/*
 * Shows one offer passed in through navigation arguments and records what the user does with it.
 * Opening the screen reports the offer as clicked. Accept and reject set offerStatus and report
 * the matching status through the view model, while terms opens the offer's terms URL. showData
 * acts on offerStatus alone: accepted navigates to the default destination, rejected goes back and
 * clicked stays put.
 */
package au.com.velnelor.express.moa.plan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.AppOfferBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.util.AppHelper
import java.io.Serializable

class PlanCostToCancelOfferFragment : BaseNavFragment<Serializable, PlanDetailsViewModel, AppOfferBinding>() {

    override fun getLayoutResId() = R.layout.fragment_plan_ctc_offer
    override fun usesBinding() = true
    override fun getLayoutId() = R.layout.contract_penalty_legacy
    override fun getDefaultMessage() = R.string.message_offer

    private val args: PlanCostToCancelOfferFragmentArgs by navArgs()

    /**
     * Each constant holds the string resource that updateActivityStatus receives for that outcome.
     */
    enum class OfferStatus(private val status: Int) {
        ACCEPTED(R.string.activity_status_accepted),
        CLICKED(R.string.activity_status_clicked),
        REJECTED(R.string.activity_status_rejected)
    }

    /**
     * Starts as CLICKED, so showData does nothing until accept or reject is tapped.
     */
    private var offerStatus = OfferStatus.CLICKED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setOfferItem(args.offer)
            // A null end date passes null to setImageUrl instead of a formatted date.
            setImageUrl(args.offer.effectiveEndDate?.let { DateUtil.reformatServiceDateAsManagePlan(it) })
            // An offer with no id is shown, but its status is never reported.
            args.offer.id?.let { viewModel.updateActivityStatus(it, R.string.activity_status_clicked) }

            actionButton.setOnClickListener { onAcceptClick(this@PlanCostToCancelOfferFragment, it) }
            descriptionView.setOnClickListener { onRejectClick(this@PlanCostToCancelOfferFragment, it) }
            titleView.setOnClickListener { onTermsClick(this@PlanCostToCancelOfferFragment, it) }
        }
    }

    /**
     * The payload is never read; only the status set by the last accept or reject tap matters.
     */
    override fun showData(data: Serializable) {
        when (offerStatus) {
            OfferStatus.ACCEPTED -> navigate(PlanEmptyDirections.actionDefault())
            OfferStatus.REJECTED -> baseActivity?.onBackPressed()
            else -> { }
        }
    }

    companion object {
        /**
         * Sets ACCEPTED before reporting, so any showData call after the update navigates away.
         * The label is "CTC | " followed by the accepted action text.
         */
        private fun onAcceptClick(fragment: PlanCostToCancelOfferFragment, v: View) {
            val action = String.format("%s | %s", "CTC",
                AppUtils.getStringRes(R.string.moa_report_ctc_offer_announcement_attribute_action_id_offer_accepted)
            )
            BaseAnalytics.logEventWithLabel(R.string.app_menu,
                R.string.event_menu, action)
            fragment.offerStatus = OfferStatus.ACCEPTED
            fragment.args.offer.id?.let {
                fragment.viewModel.updateActivityStatus(
                    it, R.string.activity_status_accepted
                )
            }
        }

        /**
         * Mirrors onAcceptClick with REJECTED, which makes the next showData call go back instead.
         */
        private fun onRejectClick(fragment: PlanCostToCancelOfferFragment, v: View) {
            val action = String.format("%s | %s", "CTC",
                AppUtils.getStringRes(R.string.moa_report_ctc_offer_announcement_attribute_action_id_offer_denied)
            )
            BaseAnalytics.logEventWithLabel(R.string.app_menu,
                R.string.event_menu, action)
            fragment.offerStatus = OfferStatus.REJECTED
            fragment.args.offer.id?.let {
                fragment.viewModel.updateActivityStatus(
                    it, R.string.activity_status_rejected
                )
            }
        }

        /**
         * Leaves offerStatus unchanged, so opening the terms never makes showData navigate.
         */
        private fun onTermsClick(fragment: PlanCostToCancelOfferFragment, v: View) {
            val action = String.format("%s | %s", "CTC",
                AppUtils.getStringRes(
                    R.string.moa_report_ctc_offer_announcement_attribute_action_id_offer_terms_and_condition
                )
            )
            BaseAnalytics.logEventWithLabel(R.string.app_menu,
                R.string.event_menu, action)
            AppHelper.openUrl2(fragment.context, fragment.args.offer.targetTermsUrl)
        }
    }
}

/*
 * Drives a plan-management card from the user's prepaid balance and the auto-recharge status
 * loaded for it. onViewCreated watches usage through UsageManager, keeps each PrepaidBalance it
 * receives in prepaidBalance and passes it to ManagePlanViewModel.requestData through onCancelled.
 * A tap on the card while it is not in SUCCESS state goes through onCancelled as well. Results
 * arrive in showData as one of two model types, and each type has its own render method. In both,
 * a FlexStatus derived from the balance first fills every card field through applyStatus, then the
 * PLAN_EXPIRING and ACTIVE cases overwrite some of them; a missing response or balance turns the
 * card to ERROR.
 */
package au.com.velnelor.express.moa.flex.cards

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.cards.BaseActivityCardFragment
import au.com.velnelor.express.moa.flex.FlexStatus
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.flex.model.ManagePlanAutoRechargeModel
import au.com.velnelor.express.moa.flex.model.ManagePlanModel
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import app.databinding.ActivityCardBinding10
import java.io.Serializable

class ManagePlanActivityCardFragment :
    BaseActivityCardFragment<Serializable, ManagePlanViewModel, ActivityCardBinding10>() {

    /**
     * Latest balance from UsageManager; it stays null until the first one arrives, and while it is
     * null onCancelled requests nothing.
     */
    var prepaidBalance: PrepaidBalance? = null

    override fun getTitleResId() = R.string.manage_plan_card_title

    override fun applyCardStatus(cardStatus: CardStatus) {
        super.applyCardStatus(cardStatus)
        // Mirrors the status into the binding, which the click listener reads to choose between
        // its two branches.
        binding.status = cardStatus
    }

    override fun showData(data: Serializable?) {
        // Only these two model types are rendered; any other value, including null, leaves the
        // card as it was.
        if (data is ManagePlanModel) {
            renderPlanStatus(data)
        } else if (data is ManagePlanAutoRechargeModel) {
            (FlexUtil.managePlanLiveData as MutableLiveData<Serializable>).setValue(data)
            renderAutoRechargeStatus(data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded card opens plan details; otherwise tapping retries the request
        binding.root.setOnClickListener {
            // In SUCCESS state a tap shows the flex error ring and message; in every other state
            // it re-requests data with the stored balance.
            if (binding.status == CardStatus.SUCCESS) {
                showFailureResource(
                    R.drawable.usage_ring_flex_error,
                    R.string.flex_usage_invalid_dataPlanDetailsDTO
                )
            } else {
                onCancelled()
            }
        }
        UsageManager.observeUsage(viewLifecycleOwner, { prepaidBalance ->
            (prepaidBalance as? PrepaidBalance)?.let {
                this.prepaidBalance = it
                onCancelled()
            }
        }) { onError(it.second) }
    }

    override fun getLayoutResId() = R.layout.card_manage_plan

    override fun onCancelled() {
        // With no balance received yet, this does nothing, so neither a tap nor a cancel can start
        // a request.
        prepaidBalance?.let {
            viewModel.requestData(it)
        }
    }
    private fun renderPlanStatus(data: ManagePlanModel) {
        var status: FlexStatus? = null
        var autoRechargeStatus: String? = null
        val autoRecharge = data.manageAutoRechargeResponse
        // Both the response and the balance are required; without either the card shows ERROR and
        // status stays null.
        if (autoRecharge != null && data.prepaidBalance != null) {
            binding.status = CardStatus.SUCCESS
            status = FlexStatus.fromBalance(data.prepaidBalance!!, data)
            // applyStatus runs before the when, so the expiry title and the recharge amount and
            // date replace the FlexStatus defaults instead of being overwritten by them.
            applyStatus(status)

            when (status) {
                FlexStatus.PLAN_EXPIRING -> {
                    binding.title =
                        AppUtils.getStringRes(
                            R.string.plan_expiring_title,
                            data.prepaidBalance!!.myDataUsage.expiry
                        )
                }
                FlexStatus.ACTIVE -> {
                    binding.subtitle =
                        FlexUtil.formatDollarAmount(autoRecharge.nextRechargeAmount)
                    binding.badge =
                        DateUtil.reformatServiceDateAsManagePlan(autoRecharge.nextRechargeDate)
                }
                else -> {}
            }
            autoRechargeStatus = autoRecharge.autoRechargeStatus
        } else {
            applyCardStatus(CardStatus.ERROR)
        }
        // Tracked on both branches; on the error path status and autoRechargeStatus are still
        // null, so both values are sent as null.
        Analytics.trackUserProperties(
            R.string.key_usage,
            R.string.app_menu_usage,
            getString(R.string.manage_plan) as String?,
            true,
            status?.analyticsValue,
            autoRechargeStatus
        )
    }

    private fun renderAutoRechargeStatus(data: ManagePlanAutoRechargeModel) {
        if (data.autoRechargeResponse != null && data.prepaidBalance != null) {
            binding.status = CardStatus.SUCCESS
            val status = FlexStatus.fromBalance(data.prepaidBalance!!, data)
            applyStatus(status)
            when (status) {
                FlexStatus.PLAN_EXPIRING -> {
                    binding.title =
                        AppUtils.getStringRes(
                            R.string.plan_expiring_title,
                            data.prepaidBalance!!.myDataUsage.expiry
                        )
                }
                FlexStatus.ACTIVE -> {
                    // If standardActiveAutoRecharge returns null, subtitle and badge keep what
                    // applyStatus set. nextARDateTime is asserted non-null, so a recharge that has
                    // no date throws here.
                    data.standardActiveAutoRecharge(data.autoRechargeResponse)?.let {
                        binding.subtitle = FlexUtil.formatDollarAmount(it.amount)
                        binding.badge =
                            DateUtil.reformatServiceDateTimePlanAsManagePlan(it.nextARDateTime!!)
                    }
                }
                else -> {}
            }
        } else {
            applyCardStatus(CardStatus.ERROR)
        }
    }

    /**
     * Copies every presentation field of the status into the binding, replacing whatever an
     * earlier render left.
     */
    private fun applyStatus(status: FlexStatus) {
        binding.setDescription(status.description)
        binding.subtitle = status.subtitle
        binding.title = status.title
        binding.badge = status.badge
        binding.footnote = status.footnote
        binding.isHighlighted = status.isHighlighted
        binding.iconRes = status.iconRes
    }
}

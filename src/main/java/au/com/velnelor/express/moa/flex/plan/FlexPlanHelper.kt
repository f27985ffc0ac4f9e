/*
 * Holds a process-wide selected activation plan and sorts a prepaid balance into a FlexStatus. It
 * also builds navigation directions for plan confirmation and for updating a card without changing
 * the plan. The two legacy flags are constants returning false, so callers such as the plan detail
 * card always take their non-legacy branch.
 */
package au.com.velnelor.express.moa.flex.plan

import androidx.navigation.NavDirections
import au.com.velnelor.express.moa.activation.ActivationPlanDirections
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.FlexStatus
import au.com.velnelor.express.moa.flex.model.AutoRechargeResponse
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeModel
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import java.io.Serializable

object FlexPlanHelper {

    /**
     * Shared by every caller for the life of the process; it is replaced only through
     * setSelectedPlan.
     */
    private var selectedPlan: ActivationPlan? = null

    fun setSelectedPlan(plan: ActivationPlan?) {
        selectedPlan = plan
    }

    fun getSelectedPlan(): ActivationPlan? {
        return selectedPlan
    }

    /**
     * The checks run in order and the first match wins. Example: not expired, stateId "3", no auto
     * recharge set up and dataValue "0" gives NO_PLAN_SELECTED. A dataValue such as "abc" parses
     * to null, not 0, so it does not count as empty.
     */
    fun resolveFlexStatus(prepaidBalance: PrepaidBalance, data: Serializable): FlexStatus {

        /*
         * NO_PLAN_SELECTED
         */
        if ((
                    !prepaidBalance.isExpired && prepaidBalance.stateId == "3" &&
                            (data !is AutoRechargeModel || !data.hasAutoRechargeSetup())) &&
            (prepaidBalance.myDataUsage.dataValue == null || (prepaidBalance.myDataUsage.dataValue!!.toIntOrNull() == 0))
        ) {
            return FlexStatus.NO_PLAN_SELECTED
        }

        /*
         * PLAN_EXPIRED
         */
        if (prepaidBalance.isExpired && prepaidBalance.stateId == "4" ||
            (prepaidBalance.isExpired || data is AutoRechargeModel && data.hasAutoRechargeSetup()).not() &&
            (
                    (prepaidBalance.myDataUsage.dataValue == null || (prepaidBalance.myDataUsage.dataValue!!.toIntOrNull() == 0)) &&
                            (prepaidBalance.myDataUsage.expiry.isNullOrEmpty())
                    )
        ) {
            return FlexStatus.PLAN_EXPIRED
        }
        // ACTIVE needs an unexpired balance plus an AutoRechargeModel whose hasAutoRechargeSetup
        // is true; everything else falls through to PLAN_EXPIRING.
        return if (!prepaidBalance.isExpired && data is AutoRechargeModel && data.hasAutoRechargeSetup()) {
            FlexStatus.ACTIVE
        } else {
            /*
             * PLAN_EXPIRING
             */
            FlexStatus.PLAN_EXPIRING
        }
    }

    fun buildPlanSelectionDirections(
        selectedPlan: ActivationPlan,
        flexType: FlexManageType,
        autoRecharge: AutoRecharge?,
        rechargeModel: RechargeModel?,
        rechargeCrimsonModel: RechargeCrimsonModel?,
        autoRechargeResponse: AutoRechargeResponse?
    ): NavDirections {
        return ActivationPlanDirections.actionPlanSelectionToConfirmation(
            selectedPlan,
            flexType,
            autoRecharge,
            rechargeModel
        )
    }

    fun buildWithoutPlanChangedAction(
        selectedPlan: ActivationPlan,
        autoRecharge: AutoRecharge,
        rechargeModel: RechargeModel,
        planStatus: String
    ): NavDirections {
        // The manage type is always UPDATE_CREDIT_CARD, the leading flag and
        // setUpdateCardWithoutPlanChanged are both true, and a missing auto recharge response
        // sends an empty status string.
        return ActivationPlanDirections.actionPlanSelectionToFlexCardUpdateFragment(
            true,
            selectedPlan,
            autoRecharge,
            rechargeModel.prepaidBalance,
            FlexManageType.UPDATE_CREDIT_CARD,
            planStatus,
            rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus ?: ""
        ).setUpdateCardWithoutPlanChanged(true)
    }

    @JvmStatic
    fun isLegacyRechargeFlow(): Boolean {
        return false
    }

    @JvmStatic
    fun isLegacyPlanFlow(): Boolean {
        return false
    }
}

package au.com.velnelor.express.moa.recharge

import au.com.velnelor.express.moa.flex.FlexStatus
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel

object RechargePlanStatus {

    /**
     * Determines plan activity from the flex status of the model's prepaid balance.
     *
     * @param rechargeModel the model to consider
     * @return true if the plan is active
     */
    @JvmStatic
    fun isPlanActive(rechargeModel: RechargeModel): Boolean {
        // The when has no else, so a new FlexStatus value will not compile here until mapped. An
        // expiring plan still counts as active.
        return when(FlexStatus.fromBalance(rechargeModel.prepaidBalance, rechargeModel)) {
            FlexStatus.ACTIVE -> true
            FlexStatus.PLAN_EXPIRING -> true
            FlexStatus.NO_PLAN_SELECTED -> false
            FlexStatus.PLAN_EXPIRED -> false
        }
    }
}

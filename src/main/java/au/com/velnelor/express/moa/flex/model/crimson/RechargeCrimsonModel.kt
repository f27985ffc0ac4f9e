/*
 * Extends AutoRechargePlanModel with a prepaid balance set at construction and two lists that
 * start empty.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargePlanModel
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance

class RechargeCrimsonModel(val prepaidBalance: PrepaidBalance) : AutoRechargePlanModel() {

    val addOnList = ArrayList<PrepaidRecharge>()
    /**
     * Unlike addOnList, this is var, so the whole list may be replaced.
     */
    var rechargeList = ArrayList<ActivationPlan>()
}

/*
 * Extends AutoRechargeModel with one nullable prepaidBalance field, null until assigned.
 */
package au.com.velnelor.express.moa.flex.model

import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeModel
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance

class ManagePlanModel : AutoRechargeModel() {
    var prepaidBalance: PrepaidBalance? = null
}

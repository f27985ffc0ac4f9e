package options

import au.com.velnelor.express.moa.flex.model.crimson.RechargeOptionResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse
import au.com.velnelor.portal.express.mobileapi.model.common.PartitionInfo
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrix
import java.io.Serializable

/**
 * What the recharge screens load before they show the choices: the recharge matrix, its partition
 * descriptions and the auto-recharge status, or for the Flex flow the Crimson options response.
 */
class RechargeOptionsModel : Serializable {
    var matrix: RechargeMatrix? = null
    var partitions: PartitionInfo? = null
    var autoRechargeStatus: ManageAutoRechargeResponse? = null
    var rechargeOptionResponse: RechargeOptionResponse? = null
}

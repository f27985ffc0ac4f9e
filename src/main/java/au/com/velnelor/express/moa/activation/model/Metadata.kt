/*
 * Groups mutable lists of promotions, inclusion details, untyped offline inclusions and recharge
 * inclusions, where any list may be null rather than empty.
 */
package au.com.velnelor.express.moa.activation.model

import au.com.velnelor.express.moa.activation.model.crimson.RechargeInclusion
import java.io.Serializable

data class Metadata (
    var promotion: ArrayList<Promotion>? = null,
    var inclusionDetails: ArrayList<InclusionDetails>? = null,
    var offlineInclusions: ArrayList<Any>? = null,
    var rechargeInclusions: List<RechargeInclusion>? = null
): Serializable

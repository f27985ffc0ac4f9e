/*
 * Describes a recharge option with non-null product fields, a list of RechargePlan entries and a
 * rollover flag.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import au.com.velnelor.express.moa.activation.model.crimson.RechargePlan
import java.io.Serializable

data class RechargeOptionResponse(
        val category: String,
        val productName: String,
        val productId: String,
        val identifier: String,
        val rechargeList: ArrayList<RechargePlan>,
        val rollover: Boolean
): Serializable

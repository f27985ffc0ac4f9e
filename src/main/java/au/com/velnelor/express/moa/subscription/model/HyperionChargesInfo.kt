/*
 * Groups the Hyperion charges: a status, the sub hub discount and charge totals as text, and
 * separate lists of submitted and predicted charge items.
 */
package au.com.velnelor.express.moa.subscription.model

import java.io.Serializable

data class HyperionChargesInfo(
        val status: Status?,
        val totalSubHubDiscount: String?,
        val totalSubHubCharge: String?,
        val submittedCharges: MutableList<HyperionChargeItem>?,
        val predictedCharges: MutableList<HyperionChargeItem>?
) : Serializable

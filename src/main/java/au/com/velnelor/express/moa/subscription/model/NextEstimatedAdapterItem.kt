/*
 * Describes one list row whose kind is set by Type; every other field defaults to null, so callers
 * set only the fields that row uses.
 */
package au.com.velnelor.express.moa.subscription.model

import java.io.Serializable

data class NextEstimatedAdapterItem(
        val type: Type,
        val estimatedCharges: EstimatedChargeItem? = null,
        val hyperionCharges: HyperionChargeItem? = null,
        val subTotal: String? = null,
        val headerType: ChargeType? = null
) : Serializable

/*
 * Bundles the next estimated payment: totals and remaining days as text, a list of estimated
 * charge items, and the Hyperion charge info, all nullable.
 */
package au.com.velnelor.express.moa.subscription.model

import java.io.Serializable

data class PaymentNextEstimated(
        val totalEstimatedPayment: String?,
        val totalChargeAmount: String?,
        val remainingDays: String?,
        val estimatedChargesInfo: MutableList<EstimatedChargeItem>?,
        val hyperionChargesInfo: HyperionChargesInfo?
) : Serializable

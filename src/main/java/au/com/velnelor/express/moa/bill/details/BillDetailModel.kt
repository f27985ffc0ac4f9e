/*
 * Carries the figures shown on a bill details screen, with amounts kept as preformatted strings,
 * plus per-service rows and charge breakdowns; Serializable so it can travel in a Bundle.
 */
package au.com.velnelor.express.moa.bill.details

import java.io.Serializable

data class BillDetailModel(
    val totalThisBill: String?,
    val currentAmountDue: String?,
    val paymentDueDate: String?,
    val billingPeriod: String?,
    val accountNumber: String?,
    val balanceBroughtFwd: String?,
    val accountCharge: String?,
    val services: List<BillServiceModel>,
    val hasBroughtFwdCredit: Boolean,
    val hasAccountChargeCredit: Boolean,
    val productCharges: List<Breakdown>,
    val accCharges: List<Breakdown>,
    val otherAccountChargesExProductCharges: String?,
    val totalAmountDue: String?
) : BaseModel(), Serializable

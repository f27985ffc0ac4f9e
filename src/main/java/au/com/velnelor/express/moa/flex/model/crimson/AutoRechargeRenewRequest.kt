/*
 * Holds an auto-recharge renewal request as a Serializable data class whose twelve fields are all
 * nullable, so any of them may be absent.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import java.io.Serializable

data class AutoRechargeRenewRequest(
        val amount: String?,
        val arDesc: String?,
        val arType: String?,
        val existingToken: Boolean?,
        val frequency: String?,
        val lowBalanceFlag: String?,
        val lowBalanceThreshold: String?,
        val lowBalanceType: String?,
        val msn: String?,
        val paymentId: String?,
        val productId: String?,
        val vct: String?
): Serializable

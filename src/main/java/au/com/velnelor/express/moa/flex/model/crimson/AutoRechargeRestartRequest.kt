/*
 * Holds an auto-recharge restart request whose eleven nullable fields combine money values as
 * BigDecimal with promotion and risk objects.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import au.com.velnelor.express.moa.activation.model.Promotion
import java.io.Serializable
import java.math.BigDecimal
import app.risk.Risk

data class AutoRechargeRestartRequest(
        val amount: BigDecimal?,
        val currency: String?,
        val daysOfExpiry: Int?,
        val promotion: Promotion?,
        val rechargeAmount: BigDecimal?,
        val requestor: String?,
        val risk: Risk?,
        val rowId: String?,
        val serviceId: String?,
        val vct: String?,
        val productId: String?
): Serializable

/*
 * Restart response: receiptNo is required, while cardVerificationResponse defaults to null and,
 * being var, can be set later.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import au.com.velnelor.express.moa.activation.model.CardVerificationResponse
import java.io.Serializable

data class AutoRechargeRestartResponse(
        val receiptNo: String,
        var cardVerificationResponse: CardVerificationResponse? = null
): Serializable

/*
 * Serializable carrier for purchase inputs once a plan is picked: only simValue, isEsim and
 * isPromotion are required, and the other fields may be null.
 */
package au.com.velnelor.express.moa.activation

import au.com.velnelor.express.moa.activation.model.crimson.RechargeOption
import java.io.Serializable

data class PlanSelectionPurchaseArgs(
        val simValue: Int, val isEsim: Boolean, val displayPrice: String?,
        val valueOf: String?, val sessionId: String?,
        val isPromotion: Boolean,
        val rechargeOption: RechargeOption?
) : Serializable {

}

/*
 * Static helpers for the activation summary screens. One builds a PlanInclusionAdapter2 from
 * ordered inclusions and an optional promotion, one picks the promotion that matches the SIM kind,
 * and the rest read plan text, messaging mode, the unread count and a two-dollar-SIM flag. No
 * state is kept; each result comes from the arguments or from CustomerCache and MessagingUtil at
 * call time.
 */
package au.com.velnelor.express.moa.activation

import android.content.Context
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.messaging.Mode
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.activation.model.ActivationSummaryModel
import au.com.velnelor.express.moa.activation.model.PlanInclusion
import au.com.velnelor.express.moa.activation.model.Promotion
import au.com.velnelor.express.moa.flex.FlexUtil

object ActivationSummaryUtil {

    @JvmStatic
    fun createSummary(
        context: Context,
        orderedPlanInclusions: List<PlanInclusion>,
        is5GPlan: Boolean,
        promotion: Promotion?
    ): PlanInclusionAdapter2 {
        // A null promotion passes false with a null caption and null data; any promotion passes
        // true with its own fields.
        return PlanInclusionAdapter2(
            context,
            orderedPlanInclusions,
            promotion != null,
            promotion?.caption,
            promotion?.data
        )
    }

    @JvmStatic
    fun getPlanDescription(activationSummaryModel: ActivationSummaryModel): String? {
        return activationSummaryModel.planDesc
    }

    @JvmStatic
    fun findPromotion(
        activationPlan: ActivationPlan?,
        isActivation: Boolean,
        isEsim: Boolean
    ): Promotion? {
        if (isActivation) {
            // Returns the first promotion whose type is exactly "esim" or "usim", chosen by
            // isEsim, and whose isDisplay is the string "true". A null plan, metadata or list
            // gives null.
            return activationPlan?.metadata?.promotion?.find { x ->
                x.type == (if (isEsim) "esim" else "usim")
                        && x.isDisplay == "true"
            }
        }
        return null
    }

    @JvmStatic
    fun getMessagingMode(): Mode {
        // AUTH is chosen only while CustomerCache holds a customer.
        return if (CustomerCache.hasCustomer()) Mode.AUTH else Mode.UN_AUTH

    }

    @JvmStatic
    fun getUnreadCount(): Int {
        return MessagingUtil.visibilityLabel
    }

    @JvmStatic
    fun isTwoDollarSimPromotion(simType: FlexUtil.SimType?, isPromotion: Boolean): Boolean {
        return simType == FlexUtil.SimType.TWO_DOLLAR_SIM && isPromotion

    }
}

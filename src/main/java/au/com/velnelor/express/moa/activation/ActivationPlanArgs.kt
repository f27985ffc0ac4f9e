/*
 * Serializable argument set that ActivationPlanFragment stores as its first argument, carrying the
 * plan plus flags and promotion text that decide which sections appear.
 */
package au.com.velnelor.express.moa.activation

import au.com.velnelor.express.moa.activation.model.ActivationPlan

import java.io.Serializable

data class ActivationPlanArgs(
    var plan: ActivationPlan?,
    val extrasChecked: Boolean,
    val isActivation: Boolean,
    val isSetup: Boolean,
    val isValueSim: Boolean,
    val is5G: Boolean,
    val isPromotion: Boolean,
    val isEsim: Boolean,
    val promotionCost: String?,
    val promotionText: String?
) : Serializable

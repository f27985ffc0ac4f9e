/*
 * Carries six flags marking family and business plan roles, and is serializable so it can be
 * passed whole.
 */
package au.com.velnelor.express.moa.plan.model

import java.io.Serializable

data class CTCArgs(
    val isFamilyParent: Boolean,
    val isFamilyChild: Boolean,
    val isFamilyKid: Boolean,
    val isBusinessConnectPrimary: Boolean,
    val isBusinessConnectSim: Boolean,
    val isBusinessTeamPlan: Boolean
) : Serializable

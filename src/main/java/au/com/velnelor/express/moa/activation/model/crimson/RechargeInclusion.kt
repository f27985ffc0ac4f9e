/*
 * Wraps a single required active-balance string for a recharge.
 */
package au.com.velnelor.express.moa.activation.model.crimson

import java.io.Serializable

data class RechargeInclusion(
    val activeBalance: String
) : Serializable

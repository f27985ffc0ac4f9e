/*
 * Pairs a low-balance trigger type with the threshold values it offers, as strings.
 */
package au.com.velnelor.express.moa.activation.model.crimson

import java.io.Serializable

data class LowBalance(
    val lowBalanceType: String,
    val thresholdValues: List<String>
) : Serializable

/*
 * Describes auto-recharge choices: an optional low-balance rule and a list of frequencies.
 */
package au.com.velnelor.express.moa.activation.model.crimson

import java.io.Serializable

data class AutoRecharge(
    val lowBalance: LowBalance? = null,
    val frequencies: List<Int>? = null
) : Serializable

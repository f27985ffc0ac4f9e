/*
 * Serializable dual SIM check result, whose output is false unless it is given.
 */
package au.com.velnelor.express.moa.sims.dualsim.model

import java.io.Serializable

data class DualSimCheckResp(
    val output: Boolean = false
) : Serializable

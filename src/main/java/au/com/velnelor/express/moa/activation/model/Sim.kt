/*
 * Groups a SIM's number, type, IMSI and value as private, read-only fields.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class Sim(
    private val number: String?,
    private val type: String?,
    private val imsi: String?,
    private val value: Int?
): Serializable

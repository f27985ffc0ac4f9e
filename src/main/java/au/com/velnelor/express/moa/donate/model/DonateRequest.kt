/*
 * Serializable request holding the data amount to donate, as text.
 */
package au.com.velnelor.express.moa.donate.model

import java.io.Serializable

data class DonateRequest(
    val dataAmount: String
) : Serializable

/*
 * The request carries a pds string. Consent defaults to the ACCEPT enum name, and the scoped
 * fields default to one "all" entry.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.moa.mids.MastercardUtil
import java.io.Serializable

data class IdentitySearchesRequest(
    val pds: String,
    val userConsent: String = MastercardUtil.UserConsent.ACCEPT.name,
    val scopedFields: List<String> = listOf("all")
) : Serializable

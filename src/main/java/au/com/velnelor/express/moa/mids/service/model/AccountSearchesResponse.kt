/*
 * Result of accountSearches: an activity list and an optional rotated pds value, null by default.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

data class AccountSearchesResponse(private val rotatedPds: String? = null, val userAccountActivities: List<AccountActivity>) : Serializable

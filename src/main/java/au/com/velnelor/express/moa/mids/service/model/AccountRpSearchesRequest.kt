/*
 * Body shared by rpSearches and accountSearches; with only pds given, it requests items 1 to 10
 * and sends the ACCEPT consent constant's name.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.moa.mids.MastercardUtil
import java.io.Serializable

data class AccountRpSearchesRequest(
    private val pds: String,
    private val startIndex: Int = 1,
    private val endIndex: Int = 10,
    private val userConsent: String = MastercardUtil.UserConsent.ACCEPT.name
) : Serializable

/*
 * Carries the result of a mobile number search: a status and the list of matching MSISDN specs.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class SearchMobileNumberResponse(
    private var status: String? = null,
    var msisdnSpecs: List<MsisdnSpec>? = null
):Serializable

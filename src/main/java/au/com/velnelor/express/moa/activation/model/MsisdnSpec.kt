/*
 * Serializable phone number with type and subtype, each nullable and null by default.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class MsisdnSpec(
    var phoneNo: String?= null,
    var type: String?= null,
    var subType: String?= null
): Serializable

/*
 * Pairs a value with a date string, and both vars feed equality, so changing either one changes
 * hashCode.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

data class VerifiedDetail (
    var value: String,
    var lastVerifiedDate: String
    ) : Serializable{
}

/*
 * Pairs an optional rotated pds with an untyped activity list, and the data class equality
 * compares both.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

data class RpSearchesResponse(
    private var rotatedPds: String?,
    private var rpActivities : List<Any>
) : Serializable

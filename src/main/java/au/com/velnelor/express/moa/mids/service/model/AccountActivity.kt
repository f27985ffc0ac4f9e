/*
 * One entry of userAccountActivities: an action, its creation date and untyped values.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

data class AccountActivity(
    val action: String,
    val createdDate: String,
    private val values: List<Any>
) : Serializable

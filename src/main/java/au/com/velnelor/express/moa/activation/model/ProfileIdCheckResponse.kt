/*
 * Identity-check result: a customerExist flag plus nullable customerId and contactId.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class ProfileIdCheckResponse(
    val customerExist: Boolean,
    val customerId: String?,
    val contactId: String?
): Serializable

/*
 * Pairs two required audit ids, and the data class equality compares both.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

data class TpAuditMetadata(
    private val sessionId: String,
    private val transactionGroupId: String
) : Serializable

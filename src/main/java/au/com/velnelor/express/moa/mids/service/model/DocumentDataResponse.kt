/*
 * Bundles a document's extracted data with its session id, status and transaction id.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

data class DocumentDataResponse (
    var xMidsUserAuthSessionId: String,
    var documentData: DocumentData,
    var status: String,
    var transactionId: String
): Serializable

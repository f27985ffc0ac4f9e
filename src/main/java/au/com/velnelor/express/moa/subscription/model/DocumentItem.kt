/*
 * Holds one document's id with its start and end dates, all as optional strings.
 */
package au.com.velnelor.express.moa.subscription.model

import java.io.Serializable

data class DocumentItem(val documentId: String?, val startDate: String?, val endDate: String?) : Serializable

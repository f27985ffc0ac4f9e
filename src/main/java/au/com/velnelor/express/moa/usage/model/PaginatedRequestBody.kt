/*
 * Serializable request body holding the page number that PaginatedInfoBody wraps.
 */
package au.com.velnelor.express.moa.usage.model

import java.io.Serializable

data class PaginatedRequestBody(val pageNum: Int) : Serializable

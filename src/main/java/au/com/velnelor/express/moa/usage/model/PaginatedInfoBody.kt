package au.com.velnelor.express.moa.usage.model

import java.io.Serializable

/**
 * {
 *    "paginatedInfo" : {
 *      "pageNum" :
 *    }
 * }
 */
data class PaginatedInfoBody(val paginatedInfo: PaginatedRequestBody) : Serializable

/*
 * One service line on a bill, with its total as a display string.
 */
package au.com.velnelor.express.moa.bill.details

import java.io.Serializable

data class BillServiceModel(
    val serviceId: String?,
    val serviceName: String?,
    val total: String?,
    val hasCredit: Boolean,
    val isBundle: Boolean,
    val planVariant: String? = null,
    val nickName: String? = null
) : Serializable

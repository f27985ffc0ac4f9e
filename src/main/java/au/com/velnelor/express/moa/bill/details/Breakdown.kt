/*
 * Holds one bill breakdown row; its color is recomputed from total and isHeader on every read.
 */
package au.com.velnelor.express.moa.bill.details

import java.io.Serializable

data class Breakdown(val description: String?, val total: String?,
        val isHeader: Boolean = false) : BillHeaderColorResolver(), Serializable {

    val color get() = resolveHeaderColor(total, isHeader)
}

/*
 * Serializable body carrying a bill delivery method name as plain text.
 */
package au.com.velnelor.express.moa.bill.paperless.model

import java.io.Serializable

data class BillDeliveryMethod(
        val deliveryMethod: String
) : Serializable

/*
 * Links an optional reservation id and amount to required OrderRisk data.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class Payment(
    val reservationId: String?,
    val amount: Float?,
    val risk: OrderRisk
) : Serializable

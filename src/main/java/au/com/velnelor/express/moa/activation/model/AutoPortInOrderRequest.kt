/*
 * Immutable serializable order request; only msn is publicly readable, while the private fields
 * still take part in data-class equality, copy and serialization.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class AutoPortInOrderRequest(
    val msn: String?,
    private val portingCustomerAccountId: String,
    private val portingPostpaidService: Boolean,
    private val portingCustomerDoB: String?,
    private val payment: Payment,
    private val product: OrderProduct,
    private val sessionId: String?,
    private val sim: Sim
) : Serializable

/*
 * Immutable product entry of an order; all four fields are nullable but must be passed.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class OrderProduct(
    val identifier: String?,
    val productId: String?,
    val vvType: String?,
    val validFor: String?
) : Serializable

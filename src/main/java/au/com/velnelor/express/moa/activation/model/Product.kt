/*
 * Product choice with a nullable packType, a single nullable productId and a nullable, mutable
 * ArrayList of productIds.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class Product(
    val packType: String?,
    val productId: String?,
    val productIds: ArrayList<String>?
): Serializable

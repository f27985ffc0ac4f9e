/*
 * Bundles the selected add-ons, a total price, a private subscription flag and the remaining days
 * into one serializable value.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone.model

import java.io.Serializable

data class OrderConfirmationArgs(
    val selectedAddons: List<DataItem>?,
    val totalPrice: Float,
    private val subscriptionPlan: Boolean,
    val daysRemaining: Long?
) : Serializable

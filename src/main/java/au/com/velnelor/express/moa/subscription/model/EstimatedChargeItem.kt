/*
 * One estimated charge: its description, its amount as text, and its charge category.
 */
package au.com.velnelor.express.moa.subscription.model

import java.io.Serializable

data class EstimatedChargeItem(val chargeDescription: String?, val amount: String?, val chargeType: ChargeType?) : Serializable

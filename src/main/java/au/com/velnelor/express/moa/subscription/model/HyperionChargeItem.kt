/*
 * Pairs a subscription name with its charge amount, both as nullable text.
 */
package au.com.velnelor.express.moa.subscription.model

import java.io.Serializable

data class HyperionChargeItem(val subscriptionName: String?, val amount: String?) : Serializable

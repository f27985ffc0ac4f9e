/*
 * Holds the parameters of an offer request; only serviceType may be null, and the whole request is
 * serializable.
 */
package au.com.velnelor.express.moa.plan.model

import java.io.Serializable

data class CTCOfferRequest(
        val quantity: Int,
        val offerCategory: String,
        val osType: String,
        val serviceType: String?,
        val appVersion: String
) : Serializable

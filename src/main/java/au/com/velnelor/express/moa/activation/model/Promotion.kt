/*
 * Serializable promotion in which every field is a nullable String, including price and isDisplay,
 * so callers parse and null-check any numeric or flag meaning themselves.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class Promotion(
    val type: String?,
    val value: String?,
    val price: String?,
    val upgradedVvType: String?,
    val isDisplay: String?,
    val description: String?,
    val caption: String?,
    val link: String?,
    val data: String?,
    val termsButtonTitle: String?,
    val termsTitle: String?,
    val termsDescription: String?
): Serializable

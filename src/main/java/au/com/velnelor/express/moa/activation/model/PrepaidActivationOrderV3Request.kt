/*
 * Serializable request whose only field is a nullable simType string.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class PrepaidActivationOrderV3Request(
    val simType: String?
): Serializable

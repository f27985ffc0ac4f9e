/*
 * Serializable request pairing tokenId with requestedId; both fields are private.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import java.io.Serializable

data class EsimActivationRequest(
  private val tokenId: String,
  private val requestedId: String
) : Serializable

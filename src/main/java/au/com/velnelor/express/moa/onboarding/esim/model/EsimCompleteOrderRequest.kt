/*
 * Serializable tokenId and requestedId pair, shaped like EsimActivationRequest.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import java.io.Serializable

data class EsimCompleteOrderRequest(
  private val tokenId: String,
  private val requestedId: String
) : Serializable

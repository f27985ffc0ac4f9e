/*
 * Serializable activation data where serviceId is required and every other field may be null.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import java.io.Serializable

data class EsimActivationProfile(
  val activationCode: String?,
  val serviceId: String,
  val planDesc: String?,
  val tokenId: String?,
  private val tokenStatus: String?
) : Serializable

/*
 * Serializable response that carries only a non-null serviceId.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import java.io.Serializable

data class EsimActivationResp(
  val serviceId: String
) : Serializable

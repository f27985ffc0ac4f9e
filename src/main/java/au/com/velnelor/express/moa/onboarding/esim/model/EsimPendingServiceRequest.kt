/*
 * Serializable request; all five private ids default to null, so callers name only those they
 * have.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import java.io.Serializable

data class EsimPendingServiceRequest(
  private val contactId: String? = null,
  private val customerId: String? = null,
  private val serviceId: String? = null,
  private val tokenId: String? = null,
  private val id: String? = null
) : Serializable

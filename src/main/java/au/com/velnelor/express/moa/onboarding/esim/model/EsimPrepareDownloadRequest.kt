/*
 * Serializable request of token and requested ids; brand defaults to a fixed value.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import java.io.Serializable

data class EsimPrepareDownloadRequest(
  private val tokenId: String,
  private val requestedId: String,
  private val brand: String = "gomo"
) : Serializable

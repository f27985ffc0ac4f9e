/*
 * Serializable request carrying tokenId, dob and requestedId, each non-null and private.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import java.io.Serializable

data class EsimVerifyDOBRequest(
  private val tokenId: String,
  private val dob: String,
  private val requestedId: String
) : Serializable

package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

/**
 * Asks the sharing service for the provider a digital ID is shared with, for the session given.
 */
data class ProviderIdRequest(private val sessionId: String) : Serializable

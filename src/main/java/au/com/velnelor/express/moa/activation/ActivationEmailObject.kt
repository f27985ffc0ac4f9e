package au.com.velnelor.express.moa.activation

import au.com.velnelor.express.moa.activation.model.ProfileIdCheckRequest
import java.io.Serializable

/**
 * Arguments passed to [ActivationEmailFragment].
 */
data class ActivationEmailObject(
    val isESim: Boolean,
    val isError: Boolean,
    val profileIdCheckRequest: ProfileIdCheckRequest,
    val sessionId: String,
    val is5G: Boolean
) : Serializable

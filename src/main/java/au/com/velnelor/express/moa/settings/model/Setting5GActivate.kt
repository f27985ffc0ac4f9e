package au.com.velnelor.express.moa.settings.model

import java.io.Serializable

/**
 * Model to manage the 5G service activation information
 */
data class Setting5GActivate(
    private val activate: Boolean
) : Serializable

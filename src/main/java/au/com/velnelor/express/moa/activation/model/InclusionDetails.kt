/*
 * Serializable holder for an inclusion's optional, mutable id, title and subtitle.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class InclusionDetails (
    var id: String? = null,
    var title: String? = null,
    var subtitle: String? = null
) : Serializable

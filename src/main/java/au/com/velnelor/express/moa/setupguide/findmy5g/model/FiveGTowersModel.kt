/*
 * Wraps the list of Site entries read from a top-level data field.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g.model

import java.io.Serializable

data class FiveGTowersModel(
    val data: List<Site>
) : Serializable

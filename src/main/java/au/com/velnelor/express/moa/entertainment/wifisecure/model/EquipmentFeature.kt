/*
 * Wraps a single feature string as a serializable value with data-class equality.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure.model

import java.io.Serializable

data class EquipmentFeature(
    private val feature: String
) : Serializable

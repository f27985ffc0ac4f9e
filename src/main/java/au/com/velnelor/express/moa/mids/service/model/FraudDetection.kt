/*
 * A Serializable wrapper that holds a single NuDetectMeta value.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

data class FraudDetection(
    val nuDetectMeta: NuDetectMeta
) : Serializable

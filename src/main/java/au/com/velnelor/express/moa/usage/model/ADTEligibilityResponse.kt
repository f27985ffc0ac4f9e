/*
 * Serializable response with one flag, subscriptionPlanExist, which defaults to false.
 */
package au.com.velnelor.express.moa.usage.model

import java.io.Serializable

data class ADTEligibilityResponse (var subscriptionPlanExist: Boolean = false):Serializable

/*
 * Serializable value naming a service id, an event type and a source system.
 */
package au.com.velnelor.express.moa.notifyme.model

import java.io.Serializable

data class NotifyMeRequest(
        val serviceId: String,
        val eventType: String,
        val srcSystem: String
) : Serializable

/*
 * Serializable outage notice where every field defaults to null. page and buttonText are private,
 * but they still count in equality and serialization.
 */
package au.com.velnelor.express.gomo.model

import au.com.velnelor.portal.express.mobileapi.model.content.Page
import java.io.Serializable

data class Outage(
        private val page: Page? = null,
        val title: String? = null,
        val message: String? = null,
        val outage: Boolean? = null,
        private val buttonText: String? = null,
        val android: Boolean? = null
) : Serializable

/*
 * Serializable SMS entry: a value string plus a nullable primary-contact flag.
 */
package au.com.velnelor.express.gomo.marketing.model

import java.io.Serializable

data class SmsContact(
    var isPrimaryContact: Boolean? = null,
    var value: String? = null
) : Serializable

/*
 * Passport number plus issuing country, which may be null; PassportOrderRequest carries it.
 */
package au.com.velnelor.express.gomo.portin.model

import java.io.Serializable

data class Passport(
    val number: String,
    val countryOfIssue: String?
) : Serializable

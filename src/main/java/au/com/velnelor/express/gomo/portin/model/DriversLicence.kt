/*
 * Licence number and issuing state, carried by LicenseOrderRequest as its optional driversLicence.
 */
package au.com.velnelor.express.gomo.portin.model

import java.io.Serializable

data class DriversLicence(
    val number: String,
    val stateOfIssue: String
) : Serializable

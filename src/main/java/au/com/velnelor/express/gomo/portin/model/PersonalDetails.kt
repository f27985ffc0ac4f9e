/*
 * The applicant's name, address and birth date, all kept as strings; only middleName may be null.
 */
package au.com.velnelor.express.gomo.portin.model

import java.io.Serializable

data class PersonalDetails(
    val title: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val address: String,
    val dateOfBirth: String
) : Serializable

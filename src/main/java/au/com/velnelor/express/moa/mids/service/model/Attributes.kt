/*
 * A serializable set of user attributes in which every field is nullable and defaults to null, so
 * any subset may be present. toString prints all six fields with labels, including the private
 * ones.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.moa.mids.MastercardUtil
import java.io.Serializable

data class Attributes(
    private val phone: String? = null,
    private val email: String? = null,
    private val driverLicense: List<Document>? = null,
    private val passport: List<Document>? = null,
    val dateOfBirth: List<VerifiedDetail>? = null,
    val legalName: List<VerifiedDetail>? = null,
) : Serializable {
    override fun toString(): String {
        return "phone $phone" +
                " email $email" +
                " driverLicense $driverLicense" +
                " passport $passport" +
                " dateOfBirth $dateOfBirth" +
                " legalName $legalName"
    }

    /**
     * listOfNotNull drops any null list, so a non-null driverLicense wins over passport even when
     * both are present. The first document's first and last names are then joined and passed
     * through capitalizeWords, and the result is null when both lists are null.
     */
    fun getFormattedFullName(): String? {
        return listOfNotNull(driverLicense, passport).
                        firstOrNull()?.get(0)?.let { with(MastercardUtil) { "${it.firstName} ${it.lastName}".capitalizeWords() } }
    }


}

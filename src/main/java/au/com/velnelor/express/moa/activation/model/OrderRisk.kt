/*
 * Non-null client network, location, device and app/OS details; Payment carries one as its risk
 * data.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class OrderRisk(
    val ipAddress: String,
    val geolocationCountry: String,
    val uuid: String,
    val applicationName: String,
    val applicationVersion: String,
    val applicationOsName: String,
    val applicationOsVersion: String
): Serializable

/*
 * Describes one tower site; @SerializedName maps JSON keys that contain spaces, and latitude and
 * longitude stay strings that callers must parse into numbers.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Site(
    @SerializedName("Site ID")
    val id: String,
    @SerializedName("Site Name")
    private val name: String,
    @SerializedName("Location")
    private val location: String,
    @SerializedName("Latitude")
    val latitude: String,
    @SerializedName("Longitude")
    val longitude: String
) : Serializable

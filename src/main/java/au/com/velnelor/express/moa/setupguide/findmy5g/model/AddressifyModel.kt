/*
 * Holds one address record as Gson reads it from JSON, with each capitalized key such as
 * Street_Longitude or Gnaf_ID mapped onto a property by @SerializedName. Only longitude and
 * latitude are public, so outside code can read just the coordinates, while the other fields still
 * take part in the generated toString, equals and hashCode.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field has a non-null Kotlin type, but Gson builds the object without calling this
 * constructor, so a key missing from the JSON leaves a String field null and a numeric or Boolean
 * field at zero or false. Postcode is an Int, so it keeps no leading zero.
 */
data class AddressifyModel(
    @SerializedName("Suburb")
    private val suburb: String,
    @SerializedName("Number")
    private val number: String,
    @SerializedName("NumberFirst")
    private val numberFirst: String,
    @SerializedName("NumberLast")
    private val numberLast: String,
    @SerializedName("StreetSuffix")
    private val streetSuffix: String,
    @SerializedName("StreetSuffixFull")
    private val streetSuffixFull: String,
    @SerializedName("State")
    private val state: String,
    @SerializedName("Street")
    private val street: String,
    @SerializedName("StreetLine")
    private val streetLine: String,
    @SerializedName("BuildingName")
    private val buildingName: String,
    @SerializedName("StreetType")
    private val streetType: String,
    @SerializedName("StreetTypeFull")
    private val streetTypeFull: String,
    @SerializedName("UnitType")
    private val unitType: String,
    @SerializedName("UnitTypeFull")
    private val unitTypeFull: String,
    @SerializedName("UnitNumber")
    private val unitNumber: String,
    @SerializedName("LevelType")
    private val levelType: String,
    @SerializedName("LevelTypeFull")
    private val levelTypeFull: String,
    @SerializedName("LevelNumber")
    private val levelNumber: String,
    @SerializedName("Postcode")
    private val postcode: Int,
    @SerializedName("Longitude")
    val longitude: Double,
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Street_Longitude")
    private val streetLongitude: Double,
    @SerializedName("Street_Latitude")
    private val streetLatitude: Double,
    @SerializedName("Meshblock")
    private val meshblock: Long,
    @SerializedName("Meshblock2016")
    private val meshblock2016: Long,
    @SerializedName("Gnaf_ID")
    private val gnafID: String,
    @SerializedName("Valid")
    private val valid: Boolean
) : Serializable

package au.com.velnelor.express.moa.setupguide.findmy5g.model

import java.io.Serializable

import json.JsonName

/**
 * Each JSON key comes from its JsonName annotation, not the property name, so keys such as
 * Street_Longitude and Gnaf_ID must stay exactly as written. Only longitude and latitude are
 * public; every other field is private and unreachable outside this class. Postcode is read as a
 * number and the meshblocks as Long.
 */
data class AddressifyModel(
    @JsonName("Suburb")
    private val suburb: String,
    @JsonName("Number")
    private val number: String,
    @JsonName("NumberFirst")
    private val numberFirst: String,
    @JsonName("NumberLast")
    private val numberLast: String,
    @JsonName("StreetSuffix")
    private val streetSuffix: String,
    @JsonName("StreetSuffixFull")
    private val streetSuffixFull: String,
    @JsonName("State")
    private val state: String,
    @JsonName("Street")
    private val street: String,
    @JsonName("StreetLine")
    private val streetLine: String,
    @JsonName("BuildingName")
    private val buildingName: String,
    @JsonName("StreetType")
    private val streetType: String,
    @JsonName("StreetTypeFull")
    private val streetTypeFull: String,
    @JsonName("UnitType")
    private val unitType: String,
    @JsonName("UnitTypeFull")
    private val unitTypeFull: String,
    @JsonName("UnitNumber")
    private val unitNumber: String,
    @JsonName("LevelType")
    private val levelType: String,
    @JsonName("LevelTypeFull")
    private val levelTypeFull: String,
    @JsonName("LevelNumber")
    private val levelNumber: String,
    @JsonName("Postcode")
    private val postcode: Int,
    @JsonName("Longitude")
    val longitude: Double,
    @JsonName("Latitude")
    val latitude: Double,
    @JsonName("Street_Longitude")
    private val streetLongitude: Double,
    @JsonName("Street_Latitude")
    private val streetLatitude: Double,
    @JsonName("Meshblock")
    private val meshblock: Long,
    @JsonName("Meshblock2016")
    private val meshblock2016: Long,
    @JsonName("Gnaf_ID")
    private val gnafID: String,
    @JsonName("Valid")
    private val valid: Boolean
) : Serializable

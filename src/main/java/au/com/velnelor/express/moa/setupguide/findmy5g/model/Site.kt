package au.com.velnelor.express.moa.setupguide.findmy5g.model

import java.io.Serializable

import json.JsonName

/**
 * Coordinates are strings here, unlike AddressifyModel's doubles, so parse them before use.
 */
data class Site(
    @JsonName("Site ID")
    val id: String,
    @JsonName("Site Name")
    private val name: String,
    @JsonName("Location")
    private val location: String,
    @JsonName("Latitude")
    val latitude: String,
    @JsonName("Longitude")
    val longitude: String
) : Serializable

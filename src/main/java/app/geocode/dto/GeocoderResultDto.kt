/*
 * Wraps one nullable GeoPointDto that Gson reads from the geo_point key.
 */
package app.geocode.dto

import com.google.gson.annotations.SerializedName

data class GeocoderResultDto(
    @SerializedName("geo_point")
    val geoPoint: GeoPointDto?
)

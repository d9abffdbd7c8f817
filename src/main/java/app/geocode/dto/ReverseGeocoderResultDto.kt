/*
 * Holds a nullable list of GeoPointDto that Gson reads from geo_points.
 */
package app.geocode.dto

import com.google.gson.annotations.SerializedName

data class ReverseGeocoderResultDto(
    @SerializedName("geo_points")
    val geoPoints: List<GeoPointDto>?
)

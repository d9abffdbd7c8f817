/*
 * Wraps one nullable GeoPointDto that Gson reads from the place key.
 */
package app.geocode.dto

import com.google.gson.annotations.SerializedName

data class PlaceIdGeocoderResultDto(
    @SerializedName("place")
    val place: GeoPointDto?
)

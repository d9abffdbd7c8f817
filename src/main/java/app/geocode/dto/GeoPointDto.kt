/*
 * Gson maps one point: nullable latitude and longitude plus raw and formatted address strings.
 */
package app.geocode.dto

import com.google.gson.annotations.SerializedName

data class GeoPointDto(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("address") val address: String?,
    @SerializedName("formatted_address") val formattedAddress: String?,
)

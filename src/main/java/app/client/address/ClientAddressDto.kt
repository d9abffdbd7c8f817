/*
 * Gson-mapped model of one client address: every field is nullable and defaults to null, so any
 * key missing from the JSON leaves its property null.
 */
package app.client.address

import com.google.gson.annotations.SerializedName

/**
 * A location is usable only when both latitude and longitude are non-null, since each is read
 * separately.
 */
data class ClientAddressDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("entrance_number") val entranceNumber: String? = null,
    @SerializedName("floor_number") val floorNumber: String? = null,
    @SerializedName("apartment_number") val apartmentNumber: String? = null,
    @SerializedName("invisible_mile_navigation_instructions") val invisibleMileNavigationInstructions: String? = null
)

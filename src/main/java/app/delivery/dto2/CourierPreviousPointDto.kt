/*
 * Gson-mapped coordinate pair whose latitude and longitude are both non-null doubles.
 */
package app.delivery.dto2

import com.google.gson.annotations.SerializedName

data class CourierPreviousPointDto(
    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,
)

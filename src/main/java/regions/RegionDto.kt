package regions

import com.google.gson.annotations.SerializedName

/**
 * A delivery region as the server sends it. mapCenter holds latitude then longitude.
 */
data class RegionDto(
    @SerializedName("region_id") val regionId: Long?,
    @SerializedName("name") val regionName: String?,
    @SerializedName("timezone_offset") val timezoneOffsetSeconds: Int?,
    @SerializedName("timezone") val timezoneName: String?,
    @SerializedName("map_center") val mapCenter: List<Double>?,
    @SerializedName("zoom") val initialZoom: Int?,
    @SerializedName("is_current") val current: Boolean,
)

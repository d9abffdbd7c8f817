/*
 * Region model mapped from the server's RegionDto, with its time zone resolved lazily from the
 * zone name.
 */
package ru.mibetec.model.region.local

import org.joda.time.DateTimeZone
import regions.RegionDto

data class Region(
    val regionId: Long,
    val regionName: String,
    val timezoneOffsetSeconds: Int,
    val timezoneName: String?,
    val mapCenterLat: Double?,
    val mapCenterLng: Double?,
    val initialZoom: Int?,
    val current: Boolean,
) {
    /**
     * Computed once, on first access, from timezoneName only: a null or unknown zone id leaves the
     * device default zone, and timezoneOffsetSeconds is not consulted.
     */
    val timezone: DateTimeZone by lazy {
        var timezone = DateTimeZone.getDefault()
        if (timezoneName != null) {
            try {
                timezone = DateTimeZone.forID(timezoneName)
            } catch (e: IllegalArgumentException) {
                // Unknown zone id: keep the default zone
            }
        }
        timezone
    }

    /**
     * Id, name and offset must be non-null or the !! throws; mapCenter holds latitude at index 0
     * and longitude at index 1.
     */
    constructor(dto: RegionDto) : this(
        regionId = dto.regionId!!,
        regionName = dto.regionName!!,
        timezoneOffsetSeconds = dto.timezoneOffsetSeconds!!,
        timezoneName = dto.timezoneName,
        mapCenterLat = dto.mapCenter?.get(0),
        mapCenterLng = dto.mapCenter?.get(1),
        initialZoom = dto.initialZoom,
        current = dto.current
    )
}

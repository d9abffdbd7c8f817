/*
 * Holds one courier's profile, phone, vehicle and badges, and turns the raw coordinates into a map
 * location.
 */
package app.delivery.model

import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.utils.GeoLocation

/**
 * Курьер.
 */
data class Courier(
    val id: Long,
    val name: String,
    val phone: PhoneNumber?,
    val photoUrl: String?,
    val isDeafMute: Boolean,
    val vehicleNumber: String?,
    val vehicleRegion: String?,
    val latitude: Double?,
    val longitude: Double?,
    val badges: List<CourierBadge>,
    val isSelfEmployed: Boolean,
    val hasRating: Boolean,
) {
    /**
     * Returns null when either coordinate is missing or exactly 0.0, so (55.7, 0.0) gives null;
     * otherwise it returns a GeoLocation.
     */
    fun location() = if (latitude != null && latitude != 0.0 &&
        longitude != null && longitude != 0.0
    ) {
        GeoLocation(latitude, longitude)
    } else {
        null
    }
}

/*
 * Holds one address suggestion. The secondary constructor converts an AddressSuggestionDto into
 * this immutable form.
 */
package address.suggestion

import app.address.AddressSuggestionDto
import ru.mibetec.base.utils.GeoLocation

/**
 * Address suggestion
 */
data class AddressSuggestion(
    val formattedAddress: String,
    val streetLevelAddress: String,
    val cityLevelAddress: String,
    val isFinalAddress: Boolean,
    val addressLocation: GeoLocation?,
    val placeId: String?
) {
    /**
     * The formatted address must be present, or the !! throws. A missing street or city becomes an
     * empty string, and a missing final flag becomes false. A location is built only when both
     * latitude and longitude exist, and placeId passes through as is.
     */
    constructor(dto: AddressSuggestionDto) : this(
        formattedAddress = dto.getFormattedAddress()!!,
        streetLevelAddress = dto.getStreetLevelAddress().orEmpty(),
        cityLevelAddress = dto.getCityLevelAddress().orEmpty(),
        isFinalAddress = dto.isFinalAddress() ?: false,
        addressLocation = if (dto.getLatitude() != null && dto.getLongitude() != null) {
            GeoLocation(
                dto.getLatitude()!!,
                dto.getLongitude()!!
            )
        } else {
            null
        },
        placeId = dto.getPlaceId()
    )
}

/*
 * Turns a ClientAddressDto into an address value with a required title and address, optional
 * details, and a location built only when both coordinates are present. Equality, hashing and the
 * string form all cover every field, so two addresses built from matching DTOs compare equal.
 */
package clientaddress

import app.client.address.ClientAddressDto
import ru.mibetec.base.utils.GeoLocation

class ClientAddress (dto: ClientAddressDto) {
    /**
     * Title and address must be set in the DTO; a null in either throws NullPointerException while
     * the object is being built.
     */
    val title: String = dto.title!!
    val phone: String? = dto.phone
    val note: String? = dto.note
    val address: String = dto.address!!
    val entranceNumber: String? = dto.entranceNumber
    val floorNumber: String? = dto.floorNumber
    val apartmentNumber: String? = dto.apartmentNumber
    val invisibleMileNavigationInstructions: String? = dto.invisibleMileNavigationInstructions
    /**
     * A location needs both coordinates, so if latitude or longitude is null the whole location
     * stays null.
     */
    val location: GeoLocation? = if (dto.latitude != null && dto.longitude != null) {
        GeoLocation(dto.latitude.toDouble(), dto.longitude.toDouble())
    } else {
        null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientAddress) return false
        return title == other.title &&
            phone == other.phone &&
            note == other.note &&
            address == other.address &&
            entranceNumber == other.entranceNumber &&
            floorNumber == other.floorNumber &&
            apartmentNumber == other.apartmentNumber &&
            invisibleMileNavigationInstructions == other.invisibleMileNavigationInstructions &&
            location == other.location
    }

    /**
     * Uses the usual 31-multiplier scheme over the same fields that equals compares, with null
     * fields counting as 0, so equal addresses always hash the same.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + address.hashCode()
        result = 31 * result + (entranceNumber?.hashCode() ?: 0)
        result = 31 * result + (floorNumber?.hashCode() ?: 0)
        result = 31 * result + (apartmentNumber?.hashCode() ?: 0)
        result = 31 * result + (invisibleMileNavigationInstructions?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ClientAddress(title=$title, phone=$phone, note=$note, address=$address, " +
            "entranceNumber=$entranceNumber, floorNumber=$floorNumber, apartmentNumber=$apartmentNumber, " +
            "invisibleMileNavigationInstructions=$invisibleMileNavigationInstructions, location=$location)"
}

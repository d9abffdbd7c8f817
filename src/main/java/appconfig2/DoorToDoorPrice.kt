/*
 * Converts a DoorToDoorPriceDto into a value that pairs a vehicle type id with a Money fee, with
 * equality over both fields.
 */
package appconfig2

import app.dto3.DoorToDoorPriceDto
import ru.mibetec.base.model.money.Money

class DoorToDoorPrice(
        dto: DoorToDoorPriceDto
) {
    /**
     * Both fields are read once, at construction. The !! throws NullPointerException when the DTO
     * lacks either the vehicle type id or the fee amount.
     */
    val vehicleTypeId: Long = dto.vehicleTypeId!!
    val doorToDoorFeeAmount: Money = Money(dto.doorToDoorFeeAmount!!)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DoorToDoorPrice) {
            return false
        }
        if (vehicleTypeId != other.vehicleTypeId) {
            return false
        }
        if (doorToDoorFeeAmount != other.doorToDoorFeeAmount) {
            return false
        }
        return true
    }

    override fun hashCode() =
        vehicleTypeId.hashCode() * 31 + doorToDoorFeeAmount.hashCode()

    override fun toString() =
        "DoorToDoorPrice(vehicleTypeId=$vehicleTypeId, doorToDoorFeeAmount=$doorToDoorFeeAmount)"
}

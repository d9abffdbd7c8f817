/*
 * Pairs a vehicle type id with its door-to-door fee, kept as a string.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

data class DoorToDoorPriceDto(
    @SerializedName("vehicle_type_id")
    val vehicleTypeId: Long?,

    @SerializedName("door_to_door_fee_amount")
    val doorToDoorFeeAmount: String?
)

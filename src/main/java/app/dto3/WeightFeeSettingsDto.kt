/*
 * Describes one weight entry for a vehicle type: default and maximum weights in kilograms, a fee
 * kept as a string, and an isDefault flag. Any of these may be null.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

data class WeightFeeSettingsDto(
    @SerializedName("vehicle_type_id")
    val vehicleTypeId: Long?,

    @SerializedName("default_weight_kg")
    val defaultWeightKg: Int?,

    @SerializedName("max_weight_kg")
    val maxWeightKg: Int?,

    @SerializedName("weight_fee_amount")
    val weightFeeAmount: String?,

    @SerializedName("is_default")
    val isDefault: Boolean?
)

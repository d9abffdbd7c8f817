/*
 * Weight limit entry tied to a vehicle type, supplying maxWeightKg to the WeightLimit interface.
 */
package appconfig2

import app.dto3.WeightFeeSettingsDto

data class WeightFeeSettings(
    val vehicleTypeId: Long,
    val defaultWeightKg: Int,
    override val maxWeightKg: Int,
    val isDefault: Boolean
) : WeightLimit {

    /**
     * Every DTO field is forced with !!, so any null throws NullPointerException during
     * construction.
     */
    constructor(dto: WeightFeeSettingsDto) : this(
        vehicleTypeId = dto.vehicleTypeId!!,
        defaultWeightKg = dto.defaultWeightKg!!,
        maxWeightKg = dto.maxWeightKg!!,
        isDefault = dto.isDefault!!
    )

}

/*
 * Same-day weight entry that supplies maxWeightKg to the WeightLimit interface, built from its
 * DTO.
 */
package appconfig2

import app.dto3.SameDayWeightFeeSettingsDto

data class SameDayWeightFeeSettings(
    val defaultWeightKg: Int,
    override val maxWeightKg: Int,
    val isDefault: Boolean
) : WeightLimit {

    /**
     * Any null DTO field throws NullPointerException, which also aborts SameDayTariff construction
     * because that constructor maps every entry.
     */
    constructor(dto: SameDayWeightFeeSettingsDto) : this(
        defaultWeightKg = dto.defaultWeightKg!!,
        maxWeightKg = dto.maxWeightKg!!,
        isDefault = dto.isDefault!!
    )

}

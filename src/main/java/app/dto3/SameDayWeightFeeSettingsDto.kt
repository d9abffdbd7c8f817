/*
 * Each entry gives default and maximum weights in kilograms; isDefault flags an entry and may be
 * null.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

data class SameDayWeightFeeSettingsDto(
    @SerializedName("default_weight_kg")
    val defaultWeightKg: Int?,

    @SerializedName("max_weight_kg")
    val maxWeightKg: Int?,

    @SerializedName("is_default")
    val isDefault: Boolean?
)

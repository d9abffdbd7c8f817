/*
 * Groups the settings nested under the "sameday" key of ConfigDto. These are a tariff, a default
 * insurance amount kept as a string, an interval length in hours and a list of weight fee entries.
 * Like ConfigDto, it extends BaseResponse.
 */
package app.dto3

import com.google.gson.annotations.SerializedName
import network.BaseResponse

class SameDayConfigDto(
    @SerializedName("tariff")
    val tariff: SameDayTariffDto?,

    @SerializedName("sameday_default_insurance_amount")
    val samedayDefaultInsuranceAmount: String?,

    @SerializedName("sameday_interval_duration_hours")
    val samedayIntervalDurationHours: Int?,

    @SerializedName("sameday_weight_fee_settings")
    val samedayWeightFeeSettings: List<SameDayWeightFeeSettingsDto>?
) : BaseResponse()

/*
 * Maps the server config DTO to the same-day tariff, wrapping amounts in Money and converting each
 * weight-fee DTO through SameDayWeightFeeSettings.
 */
package appconfig2

import app.dto3.ConfigDto

import ru.mibetec.base.model.money.Money

data class SameDayTariff(
    // Enabled when the same-day config contains a tariff
    val isEnabled: Boolean,
    val maxInsuranceAmount: Money?,
    val insurancePerAddressAmount: Money?,
    val deliveryIntervalHours: Int?,
    val isContactlessDeliveryEnabled: Boolean,
    val weightFeeSettings: List<SameDayWeightFeeSettings>
) {

    /**
     * Without samedayConfig the result is disabled, with null amounts, contactless off and no
     * weight entries; per-address insurance is read outside the tariff, so it can be set while
     * isEnabled is false.
     */
    constructor(dto: ConfigDto) : this(
        isEnabled = dto.samedayConfig?.tariff != null,
        maxInsuranceAmount = dto.samedayConfig?.tariff?.maxInsuranceAmount?.let { Money(it) },
        insurancePerAddressAmount = dto.samedayConfig?.samedayDefaultInsuranceAmount?.let { Money(it) },
        deliveryIntervalHours = dto.samedayConfig?.samedayIntervalDurationHours,
        isContactlessDeliveryEnabled = dto.samedayConfig?.tariff?.isContactlessDeliveryEnabled ?: false,
        weightFeeSettings = dto.samedayConfig?.samedayWeightFeeSettings.orEmpty().map { SameDayWeightFeeSettings(it) }
    )

}

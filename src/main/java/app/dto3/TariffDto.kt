/*
 * Describes the current tariff nested in ConfigDto, with its fees and amounts kept as strings.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

/**
 * Entries in weightFeeSettings and doorToDoorPrices each carry a vehicleTypeId, so the fee for one
 * vehicle type is found by that id. orderPaymentIncreaseParts holds doubles rather than strings.
 */
data class TariffDto(
    @SerializedName("named_recipient_sms_notification_fee")
    val namedRecipientSmsNotificationFee: String?,

    @SerializedName("weight_fee_settings")
    val weightFeeSettings: List<WeightFeeSettingsDto>?,

    @SerializedName("door_to_door_prices")
    val doorToDoorPrices: List<DoorToDoorPriceDto>?,

    @SerializedName("is_contactless_delivery_enabled")
    val isContactlessDeliveryEnabled: Boolean,

    @SerializedName("max_contactless_delivery_insurance_amount")
    val maxContactlessDeliveryInsuranceAmount: String?,

    @SerializedName("order_payment_increase_parts")
    val orderPaymentIncreaseParts: List<Double>?
)

/*
 * Holds a string insurance cap and a non-null contactless delivery flag.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

data class SameDayTariffDto(
    @SerializedName("max_insurance_amount")
    val maxInsuranceAmount: String?,

    @SerializedName("is_contactless_delivery_enabled")
    val isContactlessDeliveryEnabled: Boolean
)

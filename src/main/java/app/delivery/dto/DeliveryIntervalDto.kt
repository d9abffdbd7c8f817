/*
 * Gson maps an interval's nullable start and finish datetime strings.
 */
package app.delivery.dto

import com.google.gson.annotations.SerializedName

data class DeliveryIntervalDto(
    @SerializedName("start_datetime") val start: String?,
    @SerializedName("finish_datetime") val end: String?
)

/*
 * An attachment of a notification as Gson reads it from JSON, with dates and discount amount left
 * as unparsed strings.
 */
package ru.mibetec.client.model.notification_center.remote

import com.google.gson.annotations.SerializedName

/**
 * Вложение к уведомлению
 */
data class NotificationAttachmentDto(
    @SerializedName("type")
    val type: Type,
    @SerializedName("value")
    val value: String,
    @SerializedName("start_datetime")
    val startDateTime: String?,
    @SerializedName("finish_datetime")
    val finishDateTime: String?,
    @SerializedName("discount_amount")
    val discountAmount: String?,
    @SerializedName("discount_percent")
    val discountPercent: Float?,
    @SerializedName("order_form_type")
    val orderFormType: String?,
) {

    /**
     * Gson maps the JSON string "promocode" to PROMOCODE; a string matching no constant is read as
     * null.
     */
    enum class Type {
        /** Промокод */
        @SerializedName("promocode")
        PROMOCODE,
        ;
    }
}

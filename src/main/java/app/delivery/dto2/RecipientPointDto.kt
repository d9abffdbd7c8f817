/*
 * Gson-mapped delivery point of an order, carrying its address, required time window, visit state
 * and coordinates.
 */
package app.delivery.dto2

import com.google.gson.annotations.SerializedName

/**
 * Times arrive as unparsed strings and coordinates may be null, so consumers must handle a point
 * without a position or time window; the Boolean flags are declared non-null.
 */
data class RecipientPointDto(
    @SerializedName("point_id")
    val id: Long,
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("address")
    val address: String?,
    @SerializedName("required_start_datetime")
    val requiredTimeStart: String?,
    @SerializedName("required_finish_datetime")
    val requiredTimeEnd: String?,
    @SerializedName("is_execution_started")
    val executionStarted: Boolean,
    @SerializedName("is_point_visited")
    val pointVisited: Boolean,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("is_door_to_door")
    val isDoorToDoor: Boolean,
    @SerializedName("point_tracking_url")
    val trackingUrl: String?,
    @SerializedName("visited_datetime")
    val visitedDateTime: String?,
    @SerializedName("is_contactless_delivery")
    val isContactlessDelivery: Boolean
)

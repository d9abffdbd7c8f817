/*
 * Immutable row model for one order in the orders list. Most of its texts arrive as ready display
 * strings, and nullable ones can be absent. It describes two route addresses with dot styles, ETAs
 * and point-count texts, plus rating, tip and notification state.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import ui.orders.ListItem
import ru.mibetec.base.utils.EstimatedTime
import ru.mibetec.model.order.local.Order

/**
 * As a data class, two items compare equal only when every field matches.
 */
data class OrderItem(
    val orderId: Order.Id,
    val price: String?,
    val number: String,
    val status: Order.Status,
    val statusBadgeText: String?,
    val returnBadgeText: String?,
    val paymentStatusBadgeText: String?,
    val firstAddress: String,
    val secondAddress: String?,
    val firstDotType: DotType,
    val secondDotType: DotType,
    val firstAddressEta: EstimatedTime?,
    val secondAddressEta: EstimatedTime?,
    val prevPointsCountText: String?,
    val nextPointsCountText: String?,
    val shouldShowRating: Boolean,
    val rateLabelText: String?,
    val ratingStars: Int,
    val isRatingClickable: Boolean,
    val isTipButtonClickable: Boolean,
    val tipButtonText: String?,
    val courierInstructionText: String?,
    val shouldShowNotificationIndicator: Boolean,
) : ListItem {

    /**
     * Marker style beside each address; both dot fields are non-null, so NONE stands for no
     * marker.
     */
    enum class DotType {
        NONE,
        OUTLINED,
        FILLED
    }
}

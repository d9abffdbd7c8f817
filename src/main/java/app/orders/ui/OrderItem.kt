/*
 * Immutable row model for one order in the orders list, carrying preformatted display text,
 * address dot types, ETA labels, rating and tip state and an optional payment-increase action. As
 * a data class it gets equality, hashing and copy() over every constructor parameter, so two items
 * differing in any one display value are unequal.
 */
package app.orders.ui

import ru.mibetec.base.utils.LabeledText
import ru.mibetec.client.ui.orders_list.page.list.order.OrderItem.DotType
import ru.mibetec.model.order.local.Order
import ui.orders.ListItem

data class OrderItem(@JvmField val orderId: Long,
                     val price: String?,
                     val number: String,
                     val status: Order.Status,
                     val statusBadgeText: String?,
                     val returnBadgeText: String?,
                     val paymentStatusBadgeText: String?,
                     val paymentIncreaseBadgeText: String?,
                     val firstAddress: String,
                     val secondAddress: String?,
                     val firstDotType: DotType,
                     val secondDotType: DotType,
                     val firstAddressEta: LabeledText?,
                     val secondAddressEta: LabeledText?,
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
                     val paymentIncreaseAction: PaymentIncreaseAction?): ListItem

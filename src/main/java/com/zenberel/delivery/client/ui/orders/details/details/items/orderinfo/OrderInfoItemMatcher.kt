/*
 * Decides whether a list model should use the order-info layout. It accepts the model only when it
 * is an OrderInfoItem and ignores the items list and the position, so the match depends on the
 * type alone.
 */
package com.zenberel.delivery.client.ui.orders.details.details.items.orderinfo

import function.BindingInflaterFunction
import order.info.OrderInfoItem

internal object OrderInfoItemMatcher :
    BindingInflaterFunction<@ParameterName(name = "model") Any?, @ParameterName(name = "items") List<Any>, @ParameterName(name = "position") Int, Boolean> {
    override fun invoke(
        model: Any?,
        items: List<Any>,
        position: Int,
    ): Boolean {
        // A null model fails the is-check, so it returns false.
        return model is OrderInfoItem
    }
}

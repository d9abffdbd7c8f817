/*
 * Decides whether a list model should use the address layout. It accepts the model only when it is
 * an Address2 and ignores the items list and the position, so the match depends on the type alone.
 */
package com.zenberel.delivery.client.ui.orders.details.details.items.address

import address.Address2
import function.BindingInflaterFunction

internal object AddressItemMatcher :
    BindingInflaterFunction<@ParameterName(name = "model") Any?, @ParameterName(name = "items") List<Any>, @ParameterName(name = "position") Int, Boolean> {
    override fun invoke(
        model: Any?,
        items: List<Any>,
        position: Int,
    ): Boolean {
        // A null model fails the is-check, so it returns false.
        return model is Address2
    }
}

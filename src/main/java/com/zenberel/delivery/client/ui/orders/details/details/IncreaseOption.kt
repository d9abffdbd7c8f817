/*
 * Describes one selectable percentage increase: display text, hint, state flags and the numeric
 * percent value.
 */
package com.zenberel.delivery.client.ui.orders.details.details

data class IncreaseOption(val percentage: String, val hint: String, val enabled: Boolean, val selected: Boolean, val percent: Double) {

    override fun toString(): String =
        "Option(percentage=$percentage, hint=$hint, enabled=$enabled, selected=$selected, percent=$percent)"
}

/*
 * Holds what the price area shows for an order, plus a flag for whether the price is still
 * loading.
 */
package com.zenberel.delivery.client.ui.orders.compose

data class ZenreRixPriceViewModel(
    val isSurgePricing: Boolean,
    val surgeDescription: String?,
    val price: String,
    val priceBeforeDiscount: String?,
    val priceDetailsLines: List<PriceDetailsLine>,
    val isLoading: Boolean
) {
    /**
     * A placeholder state with an empty price, no surge and no breakdown lines, for when no
     * calculated price is available.
     */
    constructor(isLoading: Boolean) : this(
        isSurgePricing = false,
        surgeDescription = null,
        price = "",
        priceBeforeDiscount = null,
        priceDetailsLines = emptyList(),
        isLoading = isLoading
    )
}

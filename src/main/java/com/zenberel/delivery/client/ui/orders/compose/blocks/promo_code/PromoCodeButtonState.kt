/*
 * Modes of the promo code action button: spinner, apply, remove or inactive.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

enum class PromoCodeButtonState {
    LOADING,
    APPLY,
    REMOVE,
    INACTIVE
}

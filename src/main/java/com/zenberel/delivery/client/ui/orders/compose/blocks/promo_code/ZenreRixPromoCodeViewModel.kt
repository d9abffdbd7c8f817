/*
 * Immutable state the promo code block renders: entered code, hint, applied flag, discount text,
 * nullable error and button state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import app.orders.BlockViewModel

data class ZenreRixPromoCodeViewModel(
    val promoCode: String,
    val promoCodeHint: String,
    val isPromoCodeApplied: Boolean,
    val discount: String,
    val promoCodeError: String?,
    val buttonState: PromoCodeButtonState
): BlockViewModel

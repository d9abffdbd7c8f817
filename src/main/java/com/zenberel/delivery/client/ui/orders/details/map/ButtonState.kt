package com.zenberel.delivery.client.ui.orders.details.map

/** The route button's state while the route is shown: it leads back to the courier. */
enum class ButtonState : FabIconState {
    COURIER,
}

/*
 * Names the map pin's four states: loading, idle, moving and error.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

enum class MapPinState {
    LOADING, IDLE, MOVING, ERROR,
}

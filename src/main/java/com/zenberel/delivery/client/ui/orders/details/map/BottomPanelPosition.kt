/*
 * Resting positions of the order details bottom panel, shared by fragment and presenter.
 */
package com.zenberel.delivery.client.ui.orders.details.map

enum class BottomPanelPosition {
    EXPANDED,
    MIDDLE,
    COLLAPSED
}

package com.zenberel.delivery.client.ui.orders.details.map

/**
 * Whether the map's tracking popup was already shown; PopupShownStorage keeps it in storage.
 */
interface DetailOrderMapRouteListener {
    var popupShown: Boolean
}

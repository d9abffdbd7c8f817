/*
 * Lists the two modes of the recipient point map's floating button.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

enum class DetailRecipientPointMapFabState {
    COURIER, ROUTE
}

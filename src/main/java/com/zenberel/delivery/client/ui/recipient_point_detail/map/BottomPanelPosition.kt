/*
 * Lists the three stops the recipient point details bottom panel can be put in.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

enum class BottomPanelPosition {
    EXPANDED,
    MIDDLE,
    COLLAPSED
}

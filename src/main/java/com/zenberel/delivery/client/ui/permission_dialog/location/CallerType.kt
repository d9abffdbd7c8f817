/*
 * Names the screen that opened the location-permission dialog.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

enum class CallerType {
    ORDER_FORM,
    CHOOSE_ON_MAP_FRAGMENT,
    FUSED_ADDRESS_PICKER
}

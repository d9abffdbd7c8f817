/*
 * Identifies which screen opened the notification permission dialog.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

enum class CallerType {
    MAIN_ACTIVITY,
    DETAILS_ORDERS_FRAGMENT,
}

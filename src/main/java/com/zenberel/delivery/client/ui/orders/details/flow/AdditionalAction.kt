/*
 * Extra actions for one order; the details screen turns each into a bottom-panel item.
 */
package com.zenberel.delivery.client.ui.orders.details.flow

enum class AdditionalAction {
    REPEAT,
    CANCEL
}

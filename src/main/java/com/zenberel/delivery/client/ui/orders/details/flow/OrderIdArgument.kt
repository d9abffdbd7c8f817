package com.zenberel.delivery.client.ui.orders.details.flow

import android.os.Bundle

/**
 * The order details flow's arguments, read under the keys DetailOrderActivity writes them with. A
 * missing order id is -1, a missing flag false.
 */
class OrderIdArgument(val orderId: Long, val popupsAllowed: Boolean, val shouldOpenMessages: Boolean) {
    companion object {
        fun getArgs(arguments: Bundle?): OrderIdArgument = OrderIdArgument(
            arguments?.getLong("orderId", -1L) ?: -1L,
            arguments?.getBoolean("popupsAllowed") ?: false,
            arguments?.getBoolean("shouldOpenMessages") ?: false,
        )
    }
}

package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsInputListener

import io.reactivex.functions.Consumer

/**
 * Routes Rx consumer callbacks to their handlers, selected by [callbackId].
 */
class CallbackDispatcher(val target: Any, val callbackId: Int) : Consumer<Any> {

    override fun accept(o: Any) {
        when (callbackId) {
            17 -> (target as CourierInstructionsInputListener).invoke(o)
        }
    }
}

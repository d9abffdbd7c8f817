package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract

/**
 * Adapts a function to GlobalApiErrorHandler; handle returns the action f gives, unchanged.
 */
class GlobalApiErrorHandlerAdapter(f: (ApiException) -> GlobalApiErrorHandlerContract.Action) :
    GlobalApiErrorHandler {
    val f = f
    override fun handle(e: ApiException): GlobalApiErrorHandlerContract.Action = f(e)
}

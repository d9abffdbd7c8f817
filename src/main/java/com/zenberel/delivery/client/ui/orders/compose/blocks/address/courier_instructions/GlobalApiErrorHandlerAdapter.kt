package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract

/**
 * Adapts a function to a GlobalApiErrorHandler callback; onApiError returns the action f gives, unchanged.
 */
class GlobalApiErrorHandlerAdapter(f: (ApiException) -> GlobalApiErrorHandlerContract.Action) :
    GlobalApiErrorHandlerContract.Callback {
    val f = f
    override fun onApiError(error: ApiException): GlobalApiErrorHandlerContract.Action = f(error)
}

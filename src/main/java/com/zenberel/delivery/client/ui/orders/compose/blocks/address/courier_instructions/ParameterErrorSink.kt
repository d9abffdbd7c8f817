/*
 * A function on ParameterError that ignores its input and returns null for every kind; the two
 * shared instances differ only in kind.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import ru.mibetec.client.model.shared.ParameterError

class ParameterErrorSink(val kind: Int) : (ParameterError) -> Any? {
    override operator fun invoke(parameterError: ParameterError): Any? = when (kind) {
        // Ignore
        else -> null
    }

    companion object {
        val DEFAULT_INSTANCE = ParameterErrorSink(0)
        val SECOND_INSTANCE = ParameterErrorSink(1)
    }
}

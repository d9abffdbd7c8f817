/*
 * A label mapper that returns null for every error, forcing generic messages.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import ru.mibetec.client.model.shared.ParameterError

object NoErrorMessageMapper : (ParameterError) -> Int? {

    override fun invoke(error: ParameterError): Int? {
        return null
    }
}

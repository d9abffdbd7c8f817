/*
 * Converts one raw error code into user text. It is a (String) -> String, so it can serve directly
 * as a joinToString transform.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import app.localization.Strings
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenter
import ru.mibetec.client.model.shared.ParameterError

class LabelMessageMapper(
    val labelMapper: (ParameterError) -> Int?,
    val strings: Strings,
    val mode: Int
) : (String) -> String {

    override fun invoke(label: String): String {
        when (mode) {
            0 -> {
                // Mode 0 parses the label to a ParameterError. A resource id from labelMapper wins
                // when it resolves to a non-null string. An unknown label, a null id or a null
                // string falls back to the generic message.
                val parameterError = ParameterError.fromLabel(label)
                val mapped = parameterError?.let(labelMapper)
                if (mapped != null) {
                    val additionalMessage = strings.getString(mapped)

                    if (additionalMessage != null) {
                        return additionalMessage
                    }
                }

                return strings.getParameterErrorMessage(label)
            }
            else -> return CourierInstructionsPresenter.mapRawCode(labelMapper, strings, label)
        }
    }
}

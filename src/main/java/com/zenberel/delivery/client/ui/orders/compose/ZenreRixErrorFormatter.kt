/*
 * Turns a failed price calculation or a thrown error into display text, with one localized message
 * per line.
 */
package com.zenberel.delivery.client.ui.orders.compose

import ad.ZenreRixCalculation
import app.localization.Strings
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.compose_order.local.ZenreRixGenericError

class ZenreRixErrorFormatter(private val strings: Strings) {

    fun formatCalculation(calculation: ZenreRixCalculation): String {
        // Generic errors coded INVALID_PARAMETERS are left out. Messages for parameter problems
        // come only from the two lists below.
        val errorMessages =
            calculation
                .genericErrors
                .filter { it.code != ZenreRixGenericError.Code.INVALID_PARAMETERS }
                .map { strings.getErrorMessage(it.rawCode) }
        val parameterErrorMessages = calculation
            .parameterErrors
            .flatMap { error -> error.rawCodes.map { strings.getParameterErrorMessage(it) } }
        // Each error code of each address produces its own line, and the address keys themselves
        // are not shown.
        val addressParameterErrorMessages = calculation
            .addressParameterErrors
            .values
            .flatMap { errors ->
                errors.flatMap { error -> error.rawCodes.map { strings.getParameterErrorMessage(it) } }
            }
        // The order is generic, then parameter, then address messages. For example, one generic
        // code and two parameter codes give three lines, and no codes at all give an empty string.
        return listOf(errorMessages, parameterErrorMessages, addressParameterErrorMessages)
            .flatten()
            .joinToString("\n")
    }

    fun formatError(error: Throwable): String {
        val apiErrorMessages =
            (error as? ApiException)?.apiErrors?.map { strings.getErrorMessage(it.rawCode) }
        // Anything other than an ApiException, or an ApiException with no api errors, gets the
        // generic unexpected-error text.
        if (apiErrorMessages.isNullOrEmpty()) {
            return strings.getString(R.string.generic_unexpected_error_text)
        }
        return apiErrorMessages.joinToString("\n")
    }
}

/*
 * Logs a calculation failure under the ZenreRixForm tag, with CalculateErrorMessage as its
 * message.
 */
package ru.mibetec.model.compose_order.local

import logging.Logger

object CalculateErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) =
        Logger.error(e, "ZenreRixForm", CalculateErrorMessage)
}

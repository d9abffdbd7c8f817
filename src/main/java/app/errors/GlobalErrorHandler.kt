package app.errors

import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler

/**
 * The app-wide handler that API errors go through before they reach the caller.
 */
typealias GlobalErrorHandler = GlobalApiErrorHandler

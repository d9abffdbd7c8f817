/*
 * Callback for the global API error handler that dispatches on id; for id 0 it sets the flag that
 * UpdateCheckAction checks first when it chooses the pending update.
 */
package app.deferred

import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract

class ApiErrorHandler(
    val target: Any?,
    val id: Int,
) : GlobalApiErrorHandlerContract.Callback {
    /**
     * Always returns NO_ACTION. Id 0 only records an invalid API version on its target, the
     * update checker.
     */
    override fun onApiError(error: ApiException): GlobalApiErrorHandlerContract.Action = when (id) {
        0 -> GlobalApiErrorHandlerContract.Action.NO_ACTION.also { _ ->
            val checker = target as AppUpdateChecker
            if (error.apiErrors.any { it.apiErrorType == ApiErrorType.INVALID_API_VERSION }) {
                checker.invalidApiVersion = true
            }
        }
        else -> GlobalApiErrorHandlerContract.Action.NO_ACTION
    }
}

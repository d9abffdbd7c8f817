package app.deferred

import app.auth.session.AuthRepository
import app.auth.sessioncache.SessionCacheAction
import app.network.errorhandler.GlobalApiErrorHandler
import io.reactivex.internal.operators.completable.CompletableFromAction
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract

class ApiErrorHandler(
    val target: Any?,
    val id: Int,
) : GlobalApiErrorHandler {
    /**
     * Both branches always return NO_ACTION. They only record or trigger side effects on the
     * target, whose type depends on id.
     */
    override fun handleApiError(error: ApiException): GlobalApiErrorHandlerContract.Action = when (id) {
        0 -> GlobalApiErrorHandlerContract.Action.NO_ACTION.also { _ ->
            val checker = target as AppUpdateChecker
            if (error.apiErrors.any { it.apiErrorType == ApiErrorType.INVALID_API_VERSION }) {
                checker.invalidApiVersion = true
            }
        }
        else -> GlobalApiErrorHandlerContract.Action.NO_ACTION.also { _ ->
            val repository = target as AuthRepository
            if (repository.hasUser()) {
                // Requests that used an old session are ignored. Only NOT_LOGGED_IN on the current
                // session triggers the cache actions.
                if (error.apiErrors.any { it.apiErrorType == ApiErrorType.NOT_LOGGED_IN }
                    && !error.requestUsedOldSession) {
                    val cache = repository.networkResource
                    // The returned subscription is not kept. The chain starts once for each
                    // qualifying error.
                    CompletableFromAction(SessionCacheAction(cache, 0))
                        .d(SessionCacheAction(cache, 1))
                        .subscribe()
                }
            }
        }
    }
}

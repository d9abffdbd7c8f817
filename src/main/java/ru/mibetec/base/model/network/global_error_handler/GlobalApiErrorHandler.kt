package ru.mibetec.base.model.network.global_error_handler

import java.util.concurrent.CopyOnWriteArraySet
import ru.mibetec.base.model.network.error.ApiException

/**
 * Passes each API error to the registered callbacks in turn and stops at the first one that
 * returns an action.
 */
public class GlobalApiErrorHandler : GlobalApiErrorHandlerContract {

    /**
     * The copy-on-write set lets callbacks register or unregister while an error is being handled,
     * ignores duplicates, and keeps insertion order.
     */
    private val callbacks = CopyOnWriteArraySet<GlobalApiErrorHandlerContract.Callback>()

    override fun unregisterCallback(callback: GlobalApiErrorHandlerContract.Callback) {
        callbacks.remove(callback)
    }

    override fun registerCallback(callback: GlobalApiErrorHandlerContract.Callback) {
        callbacks.add(callback)
    }

    override fun handleErrorResponse(error: ApiException): GlobalApiErrorHandlerContract.Action {
        // The sequence is lazy, so once one callback returns RETRY, the callbacks after it are
        // never called.
        return callbacks
            .asSequence()
            .map { it.onApiError(error) }
            .firstOrNull {
                it != GlobalApiErrorHandlerContract.Action.NO_ACTION
            } ?: GlobalApiErrorHandlerContract.Action.NO_ACTION
    }
}

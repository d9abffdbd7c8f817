package ru.mibetec.base.model.network.global_error_handler

import ru.mibetec.base.model.network.error.ApiException

/**
 * This class is used to globally handle some error types in a centralized manner.
 */
public interface GlobalApiErrorHandlerContract {

    /**
     * NO_ACTION means not consumed. Any other value stops dispatch to the remaining callbacks.
     */
    public enum class Action {
        NO_ACTION,
        RETRY
    }

    /**
     * A fun interface, so a lambda can be registered directly.
     */
    public fun interface Callback {
        /**
         * Returns [Action.NO_ACTION] if the callback has not consumed [error], so that it can be handled by other callbacks
         */
        public fun onApiError(error: ApiException): Action
    }

    public fun registerCallback(callback: Callback)

    /**
     * To unregister, pass the same instance that was registered.
     */
    public fun unregisterCallback(callback: Callback)

    /**
     * Returns the first action other than [Action.NO_ACTION] given by the registered callbacks, or [Action.NO_ACTION].
     */
    public fun handleErrorResponse(error: ApiException): Action
}

package app.scope

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the chat SDK is on its way from init to a live connection. */
sealed class SdkState

object SdkStateInitializing : SdkState()

object SdkStateConnected : SdkState()

object SdkStateReady : SdkState()

data class SdkStateFailed(val error: Throwable) : SdkState()

/** The outcome of the last init, null while none has ended. */
sealed class InitResult

object InitSuccess : InitResult()

data class InitFailure(val error: Throwable) : InitResult()

/** The SDK state flow; reset() starts a new init from scratch. */
class SdkStateFlow : MutableStateFlow<SdkState> by MutableStateFlow(SdkStateInitializing) {

    fun reset() = synchronized(SdkStateHolder) {
        value = SdkStateInitializing
        SdkStateHolder.initResult.value = null
        SdkStateHolder.readyDeferred = CompletableDeferred()
    }
}

/**
 * The SDK's process-wide state. Transitions lock on this object; readyDeferred completes when the
 * SDK turns ready and fails with the init error.
 */
object SdkStateHolder {

    val state = SdkStateFlow()

    val initResult = MutableStateFlow<InitResult?>(null)

    @Volatile
    var readyDeferred = CompletableDeferred<Unit>()

    fun isSdkReady() = state.value is SdkStateReady

    fun isConnectedOrReady() = state.value.let { it is SdkStateConnected || it is SdkStateReady }

    fun isOperational() = isConnectedOrReady()

    suspend fun awaitSdkReady() = readyDeferred.await()

    /** A connect the server answered without an app, or for a blocked one, ends the init as failed. */
    fun onConnectRejected() = synchronized(this) {
        if (state.value is SdkStateInitializing) {
            val error = IllegalStateException("connect rejected")
            state.value = SdkStateFailed(error)
            initResult.value = InitFailure(error)
            readyDeferred.completeExceptionally(error)
        }
    }
}

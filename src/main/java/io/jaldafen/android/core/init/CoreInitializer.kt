package io.jaldafen.android.core.init

import app.scope.SdkStateHolder

/** Holds SDK calls back until the SDK's init has finished. */
object CoreInitializer {

    /** Waits for the SDK to be ready, then runs the block; a failed init throws its error here. */
    suspend fun <T> runAfterInit(block: suspend () -> T): T {
        SdkStateHolder.awaitSdkReady()
        return block()
    }
}

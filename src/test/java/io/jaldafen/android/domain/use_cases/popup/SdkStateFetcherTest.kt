/*
 * Checks that SdkStateFetcher suspends until SdkStateHolder's state becomes ready or connected.
 * runBlocking runs on one thread, so yield() gives the async waiter a turn before isCompleted is
 * read.
 */
package io.jaldafen.android.domain.use_cases.popup

import app.scope.SdkStateConnected
import app.scope.SdkStateFailed
import app.scope.SdkStateHolder
import app.scope.SdkStateInitializing
import app.scope.SdkStateReady
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SdkStateFetcherTest {

    @Test
    fun waitsUntilTheSdkIsReadyOrConnected() = runBlocking {
        SdkStateHolder.state.reset()
        val first = async { SdkStateFetcher() }
        yield()
        assertFalse(first.isCompleted)
        // A failed init does not end the wait.
        SdkStateHolder.state.value = SdkStateFailed(IllegalStateException())
        yield()
        assertFalse(first.isCompleted)
        // No yield is needed here: await suspends the test until the waiter returns the state.
        SdkStateHolder.state.value = SdkStateReady
        assertSame(SdkStateReady, first.await())
        assertTrue(SdkStateHolder.isSdkReady())

        // After a reset the next wait starts over and a connected SDK ends it too.
        SdkStateHolder.state.reset()
        // reset() puts the state back to SdkStateInitializing, which does not end a wait.
        assertSame(SdkStateInitializing, SdkStateHolder.state.value)
        val second = async { SdkStateFetcher() }
        yield()
        assertFalse(second.isCompleted)
        SdkStateHolder.state.value = SdkStateConnected
        assertSame(SdkStateConnected, second.await())
        assertTrue(SdkStateHolder.isOperational())
        // Connected counts as operational but not as ready.
        assertFalse(SdkStateHolder.isSdkReady())
    }
}

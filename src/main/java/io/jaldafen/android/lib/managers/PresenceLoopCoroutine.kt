package io.jaldafen.android.lib.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Sends the "online" presence every 30 seconds while the scope is active.
 */
internal class PresenceLoopCoroutine(
    private val service: UserPresenceService
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes before the send, so the first send is 30 seconds after start;
            // cancellation also stops the delay.
            delay(30_000)
            service.sendPresence("online")
        }
    }
}

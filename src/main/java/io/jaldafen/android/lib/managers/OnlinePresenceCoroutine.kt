/*
 * Each invocation suspends while sending a single "online" presence report through the supplied
 * UserPresenceService.
 */
package io.jaldafen.android.lib.managers

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the "online" presence once.
 */
internal class OnlinePresenceCoroutine(
    private val service: UserPresenceService
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        service.sendPresence("online")
    }
}

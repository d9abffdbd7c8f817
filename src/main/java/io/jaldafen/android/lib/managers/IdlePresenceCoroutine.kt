/*
 * Each invocation suspends while one "idle" presence report is sent through the given
 * UserPresenceService, without any repetition.
 */
package io.jaldafen.android.lib.managers

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the "idle" presence once.
 */
internal class IdlePresenceCoroutine(private val service: UserPresenceService) {

    suspend operator fun invoke(scope: CoroutineScope) {
        service.sendPresence("idle")
    }

}

/*
 * Removes the repository's typing message after a 3000 ms delay.
 */
package io.jaldafen.android.data.repositories

import kotlinx.coroutines.delay

internal suspend fun typingObserverReset(
    repository: MessagesRepository,
) {
    delay(3000L)
    repository.removeTypingMessage()
}

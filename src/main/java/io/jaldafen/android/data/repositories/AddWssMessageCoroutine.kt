/*
 * Adds a given message by running the add-message use case, with no second argument, on the IO
 * dispatcher. The wrapper class exposes this as a launchable body.
 */
package io.jaldafen.android.data.repositories

import io.jaldafen.android.domain.use_cases.conversations.messages.AddMessageUseCaseCoroutine
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addWssMessage(message: MessageData) {
    withContext(
        Dispatchers.IO,
        AddMessageUseCaseCoroutine(
            message,
            null,
        )
    )
}

/** [addWssMessage] as the coroutine body the messages repository launches. */
internal class AddWssMessageCoroutine(private val message: MessageData) {
    /**
     * The scope argument is unused.
     */
    suspend fun invoke(scope: CoroutineScope) = addWssMessage(message)
}

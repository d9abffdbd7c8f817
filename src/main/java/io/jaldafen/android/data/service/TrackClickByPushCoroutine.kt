/*
 * Marks a push conversation as clicked through the API client's trackinteraction call, then
 * reports the result to the callback on the main dispatcher. Cancellation is rethrown without
 * being reported.
 */
package io.jaldafen.android.data.service

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import callbacks.ResponseCallback
import compose.ComposeNodeFactory

internal suspend fun trackClickByPushCoroutine(service: CarrotService, conversationId: String, callback: ResponseCallback<Boolean>) {
    try {
        service.apiClient.service.trackinteraction(conversationId, "clicked")
        // This sits inside the try, so an exception thrown by onResponse also reaches onFailure.
        withContext(Dispatchers.Main) { callback.onResponse(true) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ComposeNodeFactory.error("CarrotService", "$e")
        withContext(Dispatchers.Main) { callback.onFailure(e) }
    }
}

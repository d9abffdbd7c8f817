/*
 * Forwards each webViewLoaded event from the application's popup events to the given observer
 * until a time limit ends the collection.
 */
package io.jaldafen.android.domain.use_cases.popup

import dispatch.LoadWebViewObserver
import io.jaldafen.android.application.ApplicationContext
import kotlinx.coroutines.withTimeout

internal class ShowPopUpDelayCoroutine(
    private val loadWebViewObserver: LoadWebViewObserver
) {
    suspend fun run() {
        // After 30000 ms, withTimeout cancels the collection and throws
        // TimeoutCancellationException to the caller.
        withTimeout(30000) {
            ApplicationContext.getInstance()
                .popUpEvents
                .webViewLoaded
                .collect { loadWebViewObserver.onNext(it) }
        }
    }
}

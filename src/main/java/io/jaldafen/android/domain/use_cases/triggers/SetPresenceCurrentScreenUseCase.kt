/*
 * Reports the given screen name as the current screen with presence "online". It does this only
 * when CurrentUserProvider returns a user.
 */
package io.jaldafen.android.domain.use_cases.triggers

import compose.ComposeNodeFactory
import io.jaldafen.android.domain.use_cases.user.CurrentUserProvider
import sdklog.SdkLogger
import appstate.AppStateHolder

class SetPresenceCurrentScreenUseCase(

) {
    suspend fun call(screen: String) {
        val user = CurrentUserProvider.currentUser()

        if (user == null) {
            return
        }

        // Any exception from the request is logged rather than rethrown, so the caller cannot tell
        // success from failure.
        runCatching {
            AppStateHolder.component().apiClient.service.setPresenceCurrentScreen(
                presence = "online",
                currentScreen = screen
            )
            SdkLogger.debug("setPresenceCurrentScreen", "success")
        }.onFailure { throwable ->
            ComposeNodeFactory.logError("setPresenceCurrentScreen", "error: $throwable")
        }
    }
}

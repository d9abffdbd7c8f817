package io.jaldafen.android.lib.managers

import appstate.AppStateHolder
import compose.ComposeNodeFactory

/**
 * Sends the user's presence ("online", "idle") to the chat server; a failed send is only logged.
 */
internal class UserPresenceService {

    suspend fun sendPresence(presence: String) {
        try {
            AppStateHolder.component().apiClient.service.setPresenceCurrentScreen(presence = presence, currentScreen = null)
        } catch (e: Exception) {
            ComposeNodeFactory.logError("sendPresence", "error: $e")
        }
    }
}

package io.jaldafen.android.domain.use_cases.user

import android.content.Context
import app.model.UserEntity
import io.jaldafen.android.lib.utils.SdkPreferences
import session.ListenerRegistry

/** The chat SDK's current user: the one in the session, or fetched from the chat server when there is none. */
object CurrentUserProvider {

    suspend fun getCurrentUser(): UserEntity? = io.jaldafen.android.domain.use_cases.user.getCurrentUser()

    fun currentUser(): UserEntity? = ListenerRegistry.getStoredUser()

    fun currentUserId(): String = ListenerRegistry.activeUserId()

    /** Forgets the user, in the session and in the settings file, as when the server removes it. */
    fun reset(context: Context) {
        ListenerRegistry.currentUser.value = null
        for (key in listOf("CarrotToken", "CarrotUserBanned", "CarrotUserUnreadConversations")) {
            SdkPreferences.remove(context, key)
        }
    }
}

/** The current chat user, fetched when the session has none. */
suspend fun user(): UserEntity? = getCurrentUser()

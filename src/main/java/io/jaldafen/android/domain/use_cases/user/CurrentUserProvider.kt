package io.jaldafen.android.domain.use_cases.user

import android.content.Context
import app.model.UserEntity
import appstate.AppStateHolder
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

    /** Sends the user's vote on a vote message; true when the chat server took it. */
    suspend fun sendVote(messageId: String?, vote: Int, comment: String): Boolean =
        AppStateHolder.component().apiClient.service.sendVote(checkNotNull(messageId), vote, comment).status == 200

    /** Keeps the vote the server took, so the message shows it as given. */
    fun saveVote(messageId: String?, vote: Int) {
        AppStateHolder.preferences().edit().putInt(voteKey(messageId), vote).apply()
    }

    /** Forgets the vote on the message, so it can be given again. */
    fun resetVote(messageId: String?) {
        SdkPreferences.remove(AppStateHolder.context, voteKey(messageId))
    }

    private fun voteKey(messageId: String?) = "CarrotVote_$messageId"
}

/** The current chat user, fetched when the session has none. */
suspend fun user(): UserEntity? = getCurrentUser()

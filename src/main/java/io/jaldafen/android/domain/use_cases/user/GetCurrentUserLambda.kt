/*
 * Resolves the current user, preferring a stored user with a non-empty id and otherwise fetching
 * one from the API by the configured user id. The fetched user is saved through UserStore and
 * mapped to a UserEntity, and missing settings or any exception yields null rather than throwing.
 */
package io.jaldafen.android.domain.use_cases.user

import app.model.UserEntity
import appstate.AppStateHolder
import com.zenberel.delivery.client.profile_ui.account_delete.SharedSingleton
import io.jaldafen.android.data.repositories.SettingsRepository
import listeners.ListenerRegistry
import sdklog.SdkLogger
import userstore.UserStore

suspend fun getCurrentUser(): UserEntity? {
    // The shared instance is created on first use before the stored user is read.
    if (SharedSingleton.instance == null) {
        SharedSingleton.instance = SharedSingleton(12)
    }
    SharedSingleton.instance!!
    val user = ListenerRegistry.getStoredUser()
    // A stored user whose id is empty counts as absent, so the code falls through to the remote
    // fetch.
    if (user != null && user.id.isNotEmpty()) {
        return user
    }
    // With no settings there is no user id to request, so null is returned before any network
    // call.
    val config = SettingsRepository.getInstance().settings ?: return null
    val remote = try {
        AppStateHolder.component().apiClient.service.getUser(config.userId, false)
    } catch (e: Exception) {
        SdkLogger.error("GetCurrentUserSuspend", e.toString(), e)
        return null
    }
    return try {
        // A missing or failing SDK setup leaves the context null instead of aborting.
        val context = runCatching {
            checkNotNull(AppStateHolder.component) {
                "CarrotSDK is not initialized. Call CarrotSDK.setup(...) first."
            }.context
        }.getOrNull()
        UserStore.save(context, remote, null, null)
        UserEntity(
            id = remote.getId(),
            token = remote.getToken(),
            hasConversations = remote.hasConversations,
            isBanned = remote.isBanned(),
            conversationsUnread = remote.getConversationsUnread() ?: emptyList(),
        )
    } catch (e: Exception) {
        SdkLogger.error("GetCurrentUserSuspend", e.toString(), e)
        null
    }
}

/*
 * Handles a realtime message listing removed user ids, and tears down the local session when the
 * current user is among them. The current user is cleared first. Then each registered listener's
 * delegate is finished and the registry is emptied. Next, the stored identity is reset under its
 * lock, the session preference keys are removed and the settings are cleared. A null or empty
 * list, no current user, or a list naming only other users leaves all state untouched.
 */
package io.jaldafen.android.data.network.wss_responses

import io.jaldafen.android.lib.utils.SdkPreferences
import P5.b
import appstate.AppStateHolder
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.data.repositories.SettingsRepository
import io.jaldafen.android.domain.use_cases.user.CurrentUserProvider
import sdklog.SdkLogger
import session.IdentityState
import session.ListenerRegistry
import session.UserIdentityStore
import trace.SdkTrace
import app.wrap.DelegatingWrapper
import java.util.ArrayList

class UsersRemovedResponse : IRtsMessage {

    @b("ids")
    var ids: ArrayList<String>? = null

    override fun process() {
        val currentUserFlow = ListenerRegistry.currentUser
        val removedIds = ids ?: return

        val listeners = ListenerRegistry.listeners

        if (removedIds.isNotEmpty()) {
            val currentUser = currentUserFlow.value
            currentUser?.let { user ->
                if (removedIds.contains(user.id)) {
                    currentUserFlow.value = null

                    // The loop walks a copy, so changes to the registry during finish() cannot
                    // disturb it. Every entry must be a DelegatingWrapper, or the cast throws.
                    for (listener in ArrayList(listeners)) {
                        (listener as DelegatingWrapper).delegate.finish()
                        if (AppStateHolder.isDebugBuild()) {
                            SdkTrace.log("deInit") { null }
                        }
                    }
                    listeners.clear()

                    val context  = AppStateHolder.context

                    // Reset the stored identity and bump its generation counter
                    synchronized(UserIdentityStore.lock) {
                        val identityFlow = UserIdentityStore.state
                        val previousState = identityFlow.value
                        identityFlow.value = IdentityState("", "", "", previousState.generation + 1L)
                        // Persisting while the lock is still held means no other holder of the
                        // lock can change the state between the write and the save.
                        UserIdentityStore.persist(context)
                    }
                    SdkLogger.log(SdkLogLevel.INFO, SdkLogCategory.AUTH, "UserIdentityStore", "identity cleared")

                    // Removing preferences needs a context. Without one, only the settings
                    // repository below is cleared.
                    if (context != null) {
                        SdkPreferences.remove(context, "CarrotToken")
                        SdkPreferences.remove(context, "CarrotUserUnreadConversations")
                        SdkPreferences.remove(context, "CarrotUserBanned")
                        SdkPreferences.remove(context, "authed_auth_id_key")
                        SdkPreferences.remove(context, "authed_sdk_user_id_key")
                        SdkPreferences.remove(context, "connected_user_id_key")
                        CurrentUserProvider.reset(context)
                    }
                    SettingsRepository.getInstance().clear()
                }
            }
        }
    }
}

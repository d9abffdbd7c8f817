/*
 * Handles a realtime message that sets or clears the banned flag on the locally held current user,
 * but only when the message names that user.
 */
package io.jaldafen.android.data.network.wss_responses

import com.google.gson.annotations.SerializedName as b
import session.ListenerRegistry

class UserBanResponse : IRtsMessage {

    @b("value")
    private var isBan: Boolean = false

    @b("user_id")
    private var userId: String? = null

    override fun process() {
        val currentUserFlow = ListenerRegistry.currentUser

        // A null or empty user id drops the message without touching any state.
        val targetUserId = userId ?: return
        if (targetUserId.isEmpty()) return

        val localUser = currentUserFlow.value ?: return

        if (localUser.id != targetUserId) return

        currentUserFlow.value = localUser.copy(isBanned = isBan)
    }
}

package io.jaldafen.android.data.network.wss_responses

import app.model.UserEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import session.ListenerRegistry

/** A realtime ban message as it arrives from the chat's realtime service: it bans the session's user only. */
class UserBanResponseTest {

    @Test
    fun banAppliesToTheCurrentUserOnly() {
        val user = UserEntity("u1", "token", hasConversations = false, isBanned = false, conversationsUnread = emptyList())
        ListenerRegistry.currentUser.value = user

        Gson().fromJson("""{"value": true, "user_id": "u2"}""", UserBanResponse::class.java).process()
        assertEquals(user, ListenerRegistry.currentUser.value)

        Gson().fromJson("""{"value": true, "user_id": "u1"}""", UserBanResponse::class.java).process()
        assertEquals(true, ListenerRegistry.currentUser.value?.isBanned)
        ListenerRegistry.currentUser.value = null
    }
}

/*
 * Exercises getConversationById and markConversationAsRead against a local chat backend.
 * ConversationRepository is reset in init and after each test, so every test starts with no stored
 * conversations. The lookup test covers three paths. With ListenerRegistry's current user set, the
 * user's whole list is synced. With the user cleared, the one conversation is fetched alone. An
 * unknown id gives null. The read test checks that the stored unread count drops only when the
 * server answers.
 */
package io.jaldafen.android.domain.use_cases.conversations

import app.model.UserEntity
import appstate.AppStateHolder
import backend.BackendStandIn
import core.SdkComponent
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.lib.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.ListenerRegistry

/** Job 70: the conversation screen finds its conversation locally, by syncing the user's list, or by fetching it alone. */
@RunWith(RobolectricTestRunner::class)
class ConversationLookupTest {
    private val backend = BackendStandIn(0).start()

    init {
        System.setProperty("chat.api.url", backend.url() + "/chat/")
        AppStateHolder.component = SdkComponent(RuntimeEnvironment.getApplication(), ApiClient.create())
        ConversationRepository.instance = null
    }

    @After
    fun stop() {
        // runCatching is used because the read test has already stopped the backend itself.
        runCatching { backend.stop() }
        ListenerRegistry.currentUser.value = null
        ConversationRepository.instance = null
    }

    @Test
    fun aMissingConversationComesFromTheUsersSyncOrAloneAndAnUnknownOneIsNull() = runBlocking {
        val synced = backend.chat.operatorWrites("u1", "Hello")
        // The current user is u1, who owns the conversation just written.
        ListenerRegistry.currentUser.value = UserEntity("u1", "token", true, false, emptyList())
        assertEquals(synced, getConversationById(synced)?.id)
        // The sync stored the user's whole list.
        assertEquals(listOf(synced), ConversationRepository.getInstance().allConversations().map { it.id })

        val fetched = backend.chat.operatorWrites("u2", "Hi")
        ListenerRegistry.currentUser.value = null
        // With no current user, the conversation is fetched alone, and the next check shows it is
        // still stored.
        assertEquals(fetched, getConversationById(fetched)?.id)
        assertEquals(fetched, ConversationRepository.getInstance().findById(fetched)?.id)

        assertNull(getConversationById("missing"))
    }

    @Test
    fun readingMarksTheStoredConversationReadOnlyWhenTheServerTakesIt() = runBlocking {
        val id = backend.chat.operatorWrites("u1", "Hello")
        val conversation = getConversationById(id)!!
        assertEquals(1, conversation.unreadPartsCount)
        // On success the same object comes back, and the stored copy's unread count becomes 0.
        assertSame(conversation, markConversationAsRead(conversation))
        assertEquals(0, ConversationRepository.getInstance().findById(id)!!.unreadPartsCount)

        val other = getConversationById(backend.chat.operatorWrites("u1", "Again"))!!
        // With the backend down, the same object still comes back, but the stored count stays 1.
        backend.stop()
        assertSame(other, markConversationAsRead(other))
        assertEquals(1, ConversationRepository.getInstance().findById(other.id)!!.unreadPartsCount)
    }
}

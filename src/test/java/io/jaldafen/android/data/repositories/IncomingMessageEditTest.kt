/*
 * Hands MessagesRepository a message it already lists, first with a new body and then marked
 * removed. It then checks both the listed message and the quote of it carried by a reply. Each
 * test instance starts its own local backend, and the repository singleton is reset after each
 * test. The test sets chat.api.url and the SdkComponent before the first getInstance, so the
 * repository is built on that component.
 */
package io.jaldafen.android.data.repositories

import appstate.AppStateHolder
import backend.BackendStandIn
import core.SdkComponent
import io.jaldafen.android.lib.ApiClient
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.RepliedTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 70: a message that comes again on the socket, edited or removed, replaces the listed one and refreshes the quotes of it. */
@RunWith(RobolectricTestRunner::class)
class IncomingMessageEditTest {
    private val backend = BackendStandIn(0).start()

    @After
    fun stop() {
        backend.stop()
        MessagesRepository.getInstance().reset()
    }

    /**
     * Every message built here is an admin reply in conversation c1, so all of them land in one
     * list.
     */
    private fun message(id: String, body: String, repliedTo: RepliedTo? = null) = MessageData().apply {
        setId(id)
        setConversation("c1")
        setType("reply_admin")
        setBody(body)
        setRepliedTo(repliedTo)
    }

    @Test
    fun anEditedOrRemovedMessageReplacesTheListedOneAndItsQuotes() {
        System.setProperty("chat.api.url", backend.url() + "/chat/")
        AppStateHolder.component = SdkComponent(RuntimeEnvironment.getApplication(), ApiClient.create())
        MessagesRepository.getInstance().reset()
        val repository = MessagesRepository.getInstance()
        // The quote carries the id and body of message 1, which lets the repository find it by id
        // when message 1 changes.
        val quote = RepliedTo("1", "reply_admin", null, "Which order?", null, emptyList(), false, false, null)
        repository.saveMessages(arrayListOf(message("1", "Which order?"), message("2", "The first one", quote)), false)

        repository.handleIncomingMessage(message("1", "Which order number?"))
        assertEquals(listOf("Which order number?", "The first one"), repository.getMessages().map { it.body })
        val edited = repository.findMessage("2")!!.repliedTo
        // The quote takes the new body and is flagged edited but not removed.
        assertEquals(listOf("Which order number?", true, false), listOf(edited.body, edited.edited, edited.removed))

        // The same id and body arrive again, now marked removed with the string "true".
        repository.handleIncomingMessage(message("1", "Which order number?").apply { setRemoved("true") })
        assertEquals(true, repository.findMessage("2")!!.repliedTo.removed)
        // Removal keeps both messages listed; only the removed flag on the quote changes.
        assertEquals(2, repository.getMessages().size)
    }
}

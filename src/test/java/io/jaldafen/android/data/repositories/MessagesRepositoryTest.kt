/*
 * Drives MessagesRepository through the SDK. The first test loads a conversation's latest messages
 * from a local chat backend via MessageUseCases, then hands the repository one socket message and
 * checks the list and the posted notification. The second test pushes five raw JSON messages and
 * checks the notification texts, a list without duplicates, and the stored bot actions. Each test
 * starts its own backend, sets chat.api.url, and builds a fresh SdkComponent before any API call
 * is made. Posted notifications are read from Robolectric's shadow NotificationManager.
 */
package io.jaldafen.android.data.repositories

import android.app.NotificationManager
import android.content.Context
import appstate.AppStateHolder
import backend.BackendStandIn
import com.google.gson.Gson
import core.SdkComponent
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import io.jaldafen.android.lib.ApiClient
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 70: the chat's messages, loaded from the chat server or arriving on the socket, fill the message list. */
@RunWith(RobolectricTestRunner::class)
class MessagesRepositoryTest {

    @Test
    fun loadedAndIncomingMessagesReachTheListAndTheNotification() = runBlocking {
        // The backend is stopped in finally, so a failed assertion does not leave the server
        // running.
        val backend = BackendStandIn(0).start()
        try {
            loadAndReceive(backend)
        } finally {
            backend.stop()
        }
    }

    private suspend fun loadAndReceive(backend: BackendStandIn) {
        System.setProperty("chat.api.url", backend.url() + "/chat/")
        val context = RuntimeEnvironment.getApplication()
        AppStateHolder.component = SdkComponent(context, ApiClient.create())
        // operatorWrites returns the id of the conversation it creates for u1, and the API call
        // below fetches that conversation.
        val conversationId = backend.chat.operatorWrites("u1", "Hello, how can we help?")
        val conversation = AppStateHolder.component().apiClient.getConversation(conversationId).data

        val ids = MessageUseCases.loadLatestMessages(conversation)
        val repository = MessagesRepository.getInstance()
        assertEquals(listOf("Hello, how can we help?"), repository.getMessages().map { it.body })
        // The returned ids are Longs, so the listed string ids are parsed with toLong before
        // comparing.
        assertEquals(repository.getMessages().map { it.id.toLong() }, ids)

        repository.handleIncomingMessage(MessageData().apply {
            id = "900"
            setConversation(conversationId)
            body = "<p>Your courier is <b>near</b></p>"
            type = "reply_admin"
        })
        // The listed body keeps its HTML tags; only the notification text drops them.
        assertEquals(listOf("Hello, how can we help?", "<p>Your courier is <b>near</b></p>"), repository.getMessages().map { it.body })
        // The notification shows the body as readable text.
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(listOf("Your courier is near"), posted.map { shadowOf(it).contentText.toString() })
    }

    @Test
    fun theNotificationNamesAttachmentsAndVotesSkipsBotButtonsAndAMessageIsListedOnce() {
        val backend = BackendStandIn(0).start()
        try {
            System.setProperty("chat.api.url", backend.url() + "/chat/")
            val context = RuntimeEnvironment.getApplication()
            AppStateHolder.component = SdkComponent(context, ApiClient.create())
            // A reset repository launches nothing more; the app goes on with a new one, as after a logout.
            MessagesRepository.getInstance().reset()
            val repository = MessagesRepository.getInstance()
            fun incoming(json: String) = repository.handleIncomingMessage(Gson().fromJson(json, MessageData::class.java))
            // The five arrivals: message 1 has an empty body and an image, message 2 has text and
            // a PDF, message 3 is a vote, message 4 is a bot message with one action, and message
            // 1 is then sent again.
            incoming("""{"id":"1","conversation":"c1","type":"reply_admin","body":"","attachments":[{"type":"image"}]}""")
            incoming("""{"id":"2","conversation":"c2","type":"reply_admin","body":"See","attachments":[{"mime_type":"application/pdf"}]}""")
            incoming("""{"id":"3","conversation":"c3","type":"vote","body":"vote"}""")
            incoming("""{"id":"4","conversation":"c4","type":"chat_bot_user","body":"Pick one","actions":[{}]}""")
            incoming("""{"id":"1","conversation":"c1","type":"reply_admin","body":"","attachments":[{"type":"image"}]}""")

            val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            // The expected texts are an image label, the PDF message's body after a clip label,
            // and a fixed rating prompt; the bot message is not among them. Comparing as a set
            // ignores posting order and any repeated notification for message 1.
            assertEquals(setOf("🖼 Photo", "📎 See", "Rate your experience"), posted.map { shadowOf(it).contentText.toString() }.toSet())
            // Although message 1 arrives twice, it is listed once, and the order follows first
            // arrival.
            assertEquals(listOf("1", "2", "3", "4"), repository.getMessages().map { it.id })
            // Message 4's bot buttons are kept in the SDK's database, for when it is loaded again without them.
            val botActions = AppStateHolder.getDatabase().botActionsDao()
            // The test polls getSync every 50 ms for up to 5 seconds, because the record is not
            // there at once after handleIncomingMessage returns.
            val deadline = System.currentTimeMillis() + 5_000
            while (botActions.getSync("4") == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals("c4", botActions.getSync("4")?.conversationId)
        } finally {
            backend.stop()
            // The reset runs even when an assertion fails, so the next test gets a fresh
            // repository.
            MessagesRepository.getInstance().reset()
        }
    }
}

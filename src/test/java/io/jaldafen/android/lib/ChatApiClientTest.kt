package io.jaldafen.android.lib

import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chat SDK's network client against the chat server stand-in, as the SDK's conversation and message loads call it. */
class ChatApiClientTest {
    private val backend = BackendStandIn(0).start()

    @After
    fun stop() = backend.stop()

    @Test
    fun conversationsMessagesAndRepliesGoThroughTheChatServer() = runBlocking {
        System.setProperty("chat.api.url", backend.url() + "/chat/")
        val conversationId = backend.chat.operatorWrites("u1", "Hello, how can we help?")
        val client = ApiClient.create()

        val conversation = client.getConversations("u1").conversations.single()
        assertEquals(conversationId, conversation.id)
        assertEquals(1, conversation.unreadPartsCount)
        assertEquals("Hello, how can we help?", conversation.partLast.body)

        val sent = client.sendMessage(conversationId, "My order is late", true, "r1", null, null, null)
        val page = client.getConversationMessages(conversationId)
        assertEquals(listOf("Hello, how can we help?", "My order is late"), page.data.map { it.body })
        // The raw array stays with the page, for the local store to keep each message's JSON.
        assertEquals(sent.data.id, page.sourceData.asJsonArray[1].asJsonObject["id"].asString)
        assertEquals(listOf(page.data[0].id.toLong()), client.getMessagesBefore(conversationId, sent.data.id).messageIds())

        assertEquals(200, client.service.markRead(conversationId).status)
        assertEquals(0, client.getConversation(conversationId).data.unreadPartsCount)
        assertEquals(404, runCatching { client.getConversation("missing") }.exceptionOrNull()
            .let { (it as retrofit2.HttpException).code() })
    }
}

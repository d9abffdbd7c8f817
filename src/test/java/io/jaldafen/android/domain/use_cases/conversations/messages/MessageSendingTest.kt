/*
 * Sends a reply through MessageUseCases to a bare JDK HttpServer whose status and JSON body the
 * test sets before each send. It then checks the message's status, any thrown error, the
 * repository's list, and the failed-sending table. The server gives every request the same answer,
 * whatever its path. send() builds the message, runs sendMessage, and returns the message's status
 * paired with the failure, if any.
 */
package io.jaldafen.android.domain.use_cases.conversations.messages

import appstate.AppStateHolder
import com.sun.net.httpserver.HttpServer
import core.SdkComponent
import database.DatabaseProvider
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.lib.ApiClient
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 70: a message the chat server does not take shows as failed, and one sent to a closed conversation leaves the list. */
@RunWith(RobolectricTestRunner::class)
class MessageSendingTest {
    /**
     * status and answer are read on the server's handler thread when a request arrives, so send()
     * sets both before sending.
     */
    private var status = 200
    private var answer = ""
    /**
     * Port 0 lets the OS pick a free port, which is read back from server.address to build
     * chat.api.url.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        MessagesRepository.getInstance().reset()
    }

    private fun send(code: Int, json: String): Pair<String, Throwable?> = runBlocking {
        status = code
        answer = json
        val message = MessageUseCases.loadMessageForReply("Where is my courier?", "c1", null)
        // runCatching returns a thrown HttpException as a value instead of failing the test.
        val failure = runCatching { MessageUseCases.sendMessage(message) }.exceptionOrNull()
        message.status to failure
    }

    @Test
    fun aRefusedMessageIsMarkedFailedAndAClosedConversationDropsIt() {
        System.setProperty("chat.api.url", "http://127.0.0.1:${server.address.port}/chat/")
        AppStateHolder.component = SdkComponent(RuntimeEnvironment.getApplication(), ApiClient.create())
        MessagesRepository.getInstance().reset()
        val repository = MessagesRepository.getInstance()

        // An error in the answer's meta fails the message without throwing.
        assertEquals("warning" to null, send(200, """{"meta":{"status":200,"error":"spam"}}"""))
        // A 500 both marks the message "warning" and throws.
        val (refused, refusal) = send(500, """{"meta":{"status":500,"error":"internal"}}""")
        assertEquals("warning", refused)
        assertTrue(refusal is retrofit2.HttpException)
        assertEquals(listOf("warning", "warning"), repository.getMessages().map { it.status })
        // Both stay listed apart and are kept to be sent again.
        assertEquals(2, repository.getMessages().map { it.id }.toSet().size)
        val kept = DatabaseProvider.getInstance().getDb().failSendingMessageDao().getAllByConversationId("c1")
        assertEquals(listOf("Where is my courier?", "Where is my courier?"), kept.map { it.body })

        // A 403 conversation_closed answer throws, and the count stays at two, so this third
        // message is not left in the list.
        assertTrue(send(403, """{"meta":{"status":403,"error":"conversation_closed"}}""").second is retrofit2.HttpException)
        assertEquals(2, repository.getMessages().size)

        // A 200 with data marks the message loaded and gives it the server's id 77, placed last in
        // the list.
        assertEquals("loaded" to null, send(200, """{"meta":{"status":200},"data":{"id":"77"}}"""))
        assertEquals("77", repository.getMessages().last().id)
    }
}

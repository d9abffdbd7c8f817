package io.jaldafen.android.presentation.mvp.dialog.presenter

import android.os.Looper
import app.model.AppConfig
import appstate.AppStateHolder
import backend.BackendStandIn
import core.SdkComponent
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.data.repositories.SettingsRepository
import io.jaldafen.android.lib.ApiClient
import io.jaldafen.android.presentation.mvp.dialog.view.DialogView
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.runBlocking
import operators.OperatorStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 70: the conversation screen's presenter opens a conversation from the chat server and sends the user's reply,
 * or starts a new one with the welcome message and creates it on the server with the first message.
 */
@RunWith(RobolectricTestRunner::class)
class DialogPresenterTest {

    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DialogView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "DialogView"
            else -> null.also { calls += method.name }
        }
    } as DialogView

    @Test
    fun openedConversationShowsItsMessagesAndTheReplyReachesTheServer() = withChatServer { backend ->
        val conversationId = backend.chat.operatorWrites("u1", "Hello, how can we help?")
        val presenter = DialogPresenter(conversationId)
        presenter.attachView(view)
        // The view is reset a second after loading; the reply starts after that.
        runUntil { "hideLoading" in calls && "resetState" in calls }
        assertEquals(listOf("Hello, how can we help?"), MessagesRepository.getInstance().getMessages().map { it.body })
        assertTrue(calls.toString(), "showItem" in calls && "showRetry" !in calls && "showOffline" !in calls)

        calls.clear()
        presenter.sendMessage("Where is my courier?", null, emptyList())
        runUntil { "clearInput" in calls }
        assertEquals(listOf("Hello, how can we help?", "Where is my courier?"), serverMessages(conversationId))
        assertEquals(listOf("clearInput"), calls)
        assertEquals(listOf("loaded"), MessagesRepository.getInstance().getMessages().filter { it.body == "Where is my courier?" }.map { it.status })
    }

    @Test
    fun firstMessageCreatesTheConversationOnTheServer() = withChatServer {
        val presenter = DialogPresenter()
        presenter.attachView(view)
        runUntil { MessagesRepository.getInstance().welcomeMessage != null }
        assertEquals("Hi!", MessagesRepository.getInstance().welcomeMessage?.body)

        presenter.sendMessage("I need help", null, emptyList())
        runUntil { "clearInput" in calls }
        val conversationId = presenter.dialogState.conversationId!!
        assertEquals(listOf("I need help"), serverMessages(conversationId))
        val sent = MessagesRepository.getInstance().getMessages().single()
        assertEquals(listOf(conversationId, "loaded"), listOf(sent.conversation, sent.status))
        assertTrue(calls.toString(), "showRetry" !in calls)
    }

    private fun serverMessages(conversationId: String) =
        runBlocking { AppStateHolder.component().apiClient.getConversationMessages(conversationId).data.map { it.body } }

    /** Points the chat SDK at a running chat server stand-in, with the settings connect leaves, for [test]. */
    private fun withChatServer(test: (BackendStandIn) -> Unit) {
        val backend = BackendStandIn(0).start()
        try {
            start(backend)
            test(backend)
        } finally {
            backend.stop()
            MessagesRepository.getInstance().reset()
        }
    }

    private fun start(backend: BackendStandIn) {
        System.setProperty("chat.api.url", backend.url() + "/chat/")
        AppStateHolder.component = SdkComponent(RuntimeEnvironment.getApplication(), ApiClient.create())
        MessagesRepository.getInstance().reset()
        // The settings the chat server gave at connect.
        SettingsRepository.getInstance().setSettings(AppConfig(
            "u1", false, null, false, null, false, null, false, null, false, null, false, null, "#2196F3", "#2196F3",
            "Hi!", "avatar.png", false, "{}", "Support", "app1", false, OperatorStatus.ONLINE, null, null, false,
            arrayListOf(), null, "en", null, 0, true, false, false, false, true,
        ))
    }

    /** Runs the main looper (its clock too, for the delays), where the presenter's coroutines resume, until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(calls.toString(), done())
    }
}

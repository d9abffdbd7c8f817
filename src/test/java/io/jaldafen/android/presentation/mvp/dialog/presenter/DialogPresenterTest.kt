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

/** Job 70: the conversation screen's presenter opens a conversation from the chat server and sends the user's reply. */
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
    fun openedConversationShowsItsMessagesAndTheReplyReachesTheServer() {
        val backend = BackendStandIn(0).start()
        try {
            openAndReply(backend)
        } finally {
            backend.stop()
            MessagesRepository.getInstance().reset()
        }
    }

    private fun openAndReply(backend: BackendStandIn) {
        System.setProperty("chat.api.url", backend.url() + "/chat/")
        AppStateHolder.component = SdkComponent(RuntimeEnvironment.getApplication(), ApiClient.create())
        MessagesRepository.getInstance().reset()
        // The settings the chat server gave at connect.
        SettingsRepository.getInstance().setSettings(AppConfig(
            "u1", false, null, false, null, false, null, false, null, false, null, false, null, "#2196F3", "#2196F3",
            "Hi!", "avatar.png", false, "{}", "Support", "app1", false, OperatorStatus.ONLINE, null, null, false,
            arrayListOf(), null, "en", null, 0, true, false, false, false, true,
        ))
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
        val onServer = runBlocking { AppStateHolder.component().apiClient.getConversationMessages(conversationId).data }
        assertEquals(listOf("Hello, how can we help?", "Where is my courier?"), onServer.map { it.body })
        assertEquals(listOf("clearInput"), calls)
        assertEquals(listOf("loaded"), MessagesRepository.getInstance().getMessages().filter { it.body == "Where is my courier?" }.map { it.status })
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

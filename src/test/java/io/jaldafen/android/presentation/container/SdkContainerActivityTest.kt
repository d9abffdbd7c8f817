package io.jaldafen.android.presentation.container

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.model.AppConfig
import appstate.AppStateHolder
import callbacks.ResponseCallback
import chatsdk.ChatSdk
import io.jaldafen.android.R
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.data.repositories.SettingsRepository
import java.time.Duration
import operators.OperatorStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.allViews
import testing.tap
import testing.typeKeys

/**
 * Job 70, from the start behind the chat SDK key: the carrot chat instance can't be built (its construction unmasks
 * the key), so the test makes the two SDK calls it makes once built: setup (which connects to no server) and, as its
 * attachContext does from the main screen, openChat. openChat opens the conversation screen, whose first message creates the conversation on
 * the chat server stand-in and shows in the chat's Compose message list once the server has it.
 */
@RunWith(RobolectricTestRunner::class)
class SdkContainerActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun openChatShowsTheConversationScreenAndTheSentMessage() {
        try {
            AppStateHolder.component = null
            MessagesRepository.getInstance().reset()
            ChatSdk.setup(start.app, "key", object : ResponseCallback<Unit> {
                override fun onResponse(result: Unit) {}
                override fun onFailure(t: Throwable) {}
            })
            // The settings the chat server gives at connect.
            SettingsRepository.getInstance().setSettings(AppConfig(
                "u1", false, null, false, null, false, null, false, null, false, null, false, null, "#2196F3", "#2196F3",
                "Hi!", "avatar.png", false, "{}", "Support", "app1", false, OperatorStatus.ONLINE, null, null, false,
                arrayListOf(), null, "en", null, 0, true, false, false, false, true,
            ))
            val main = start.launchMain()
            ChatSdk.openChat(main)
            val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == SdkContainerActivity::class.java.name }
            val screen = Robolectric.buildActivity(SdkContainerActivity::class.java, intent).setup().visible().get()
            val content = screen.findViewById<ViewGroup>(android.R.id.content)
            runUntil { allViews(content).any { it is Button } }
            val send = allViews(content).filterIsInstance<Button>().single { it.text == screen.getString(R.string.action_send) }
            start.typeKeys(allViews(content).filterIsInstance<EditText>().single(), "I need help")
            start.tap(screen, send)

            runUntil { MessagesRepository.getInstance().getMessages().any { it.status == "loaded" } }
            // The chat's Compose screen shows the message once the server has it.
            runUntil { "I need help" in texts(content) }
            val sent = MessagesRepository.getInstance().getMessages().single()
            assertEquals("I need help", sent.body)
            assertTrue(sent.conversation != null)
        } finally {
            MessagesRepository.getInstance().reset()
        }
    }

    /** The texts that the Compose screens under [view] show. */
    private fun texts(view: View): List<String> = allViews(view).filterIsInstance<ViewRootForTest>().flatMap {
        texts(it.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap(::texts)

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}

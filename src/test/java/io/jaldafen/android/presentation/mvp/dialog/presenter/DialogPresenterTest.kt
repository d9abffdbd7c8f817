package io.jaldafen.android.presentation.mvp.dialog.presenter

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import filepicker.FilePickerHelper
import io.jaldafen.android.R
import app.model.AppConfig
import appstate.AppStateHolder
import app.model.UserEntity
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import core.SdkComponent
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.data.repositories.SettingsRepository
import io.jaldafen.android.lib.ApiClient
import io.jaldafen.android.presentation.mvp.dialog.view.DialogView
import io.jaldafen.android.presentation.mvp.dialog.view.InputMode
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import java.io.File
import java.lang.reflect.Proxy
import java.net.URL
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import operators.OperatorStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowAlertDialog
import session.ListenerRegistry

/**
 * Job 70: the conversation screen's presenter opens a conversation from the chat server and sends the user's reply,
 * or starts a new one with the welcome message and creates it on the server with the first message; picked files
 * of a kind the chat takes are uploaded and sent with the next message, and a recorded voice message answers one.
 * A new conversation asks for the routing bot, whose conversation opens with the user's answer on its branch; votes
 * and contact details reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class DialogPresenterTest {

    /**
     * Holds the view method names in call order; the list is synchronized so appends and the
     * test's reads and clears don't race.
     */
    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Object methods are answered by identity, and every other call is recorded and answered with
     * null, which fits only view methods returning Unit or a nullable type.
     */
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
        // Opens a conversation that already exists on the server, with the operator's one message.
        val presenter = presenter(conversationId)
        presenter.attachView(view)
        // The view is reset a second after loading; the reply starts after that.
        runUntil { "hideLoading" in calls && "resetState" in calls }
        assertEquals(listOf("Hello, how can we help?"), MessagesRepository.getInstance().getMessages().map { it.body })
        // The failure message lists every view call, to show what the presenter did instead.
        assertTrue(calls.toString(), "showItem" in calls && "showRetry" !in calls && "showOffline" !in calls)

        // Clearing first lets the next assertion prove that sending calls only clearInput on the
        // view.
        calls.clear()
        presenter.sendMessage("Where is my courier?", null)
        runUntil { "clearInput" in calls }
        // The server now has the operator's message followed by the reply, in that order.
        assertEquals(listOf("Hello, how can we help?", "Where is my courier?"), serverMessages(conversationId))
        assertEquals(listOf("clearInput"), calls)
        assertEquals(listOf("loaded"), MessagesRepository.getInstance().getMessages().filter { it.body == "Where is my courier?" }.map { it.status })
    }

    @Test
    fun firstMessageCreatesTheConversationOnTheServer() = withChatServer {
        val presenter = presenter()
        presenter.attachView(view)
        // The welcome message appears before any conversation exists; its "Hi!" is the one in the
        // settings start installs.
        runUntil { MessagesRepository.getInstance().welcomeMessage != null }
        assertEquals("Hi!", MessagesRepository.getInstance().welcomeMessage?.body)

        presenter.sendMessage("I need help", null)
        runUntil { "clearInput" in calls }
        // The presenter learns the new conversation's id only after the first message creates it.
        val conversationId = presenter.dialogState.conversationId!!
        assertEquals(listOf("I need help"), serverMessages(conversationId))
        // single() also shows the welcome message is not kept among the stored messages.
        val sent = MessagesRepository.getInstance().getMessages().single()
        assertEquals(listOf(conversationId, "loaded"), listOf(sent.conversation, sent.status))
        assertTrue(calls.toString(), "showRetry" !in calls)
    }

    @Test
    fun aConversationTheServerDoesNotKnowShowsRetry() = withChatServer {
        presenter("404").attachView(view)
        runUntil { "showRetry" in calls }
        assertTrue(calls.toString(), "showOffline" !in calls)
        assertEquals(emptyList<Any>(), MessagesRepository.getInstance().getMessages())
    }

    @Test
    fun aFirstMessageThatOpensNoConversationShowsRetryAndRetryOpensIt() = withChatServer {
        val presenter = presenter()
        presenter.attachView(view)
        runUntil { MessagesRepository.getInstance().welcomeMessage != null }
        // Without the user's id from connect (the settings are gone, as on logout), no conversation can be opened.
        val settings = SettingsRepository.getInstance().settings!!
        // The settings object is kept so the same one can be restored before retrying.
        SettingsRepository.getInstance().clear()
        presenter.sendMessage("I need help", null)
        runUntil { "showRetry" in calls }
        // The unsent message stays in the store with status "warning".
        assertEquals(listOf("warning"), MessagesRepository.getInstance().getMessages().map { it.status })

        SettingsRepository.getInstance().setSettings(settings)
        // Retrying sends the stored message rather than a new one, so the store still holds
        // exactly one message, now loaded.
        presenter.retry()
        runUntil { "clearInput" in calls }
        assertEquals(listOf("I need help"), serverMessages(presenter.dialogState.conversationId!!))
        assertEquals(listOf("loaded"), MessagesRepository.getInstance().getMessages().map { it.status })
    }

    @Test
    fun pickedFileIsUploadedAndSentWithTheMessageAndAnUnknownKindIsRefused() = withChatServer { backend ->
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Waits for the view to settle before clearing calls, so only the picking's calls are
        // checked.
        val (conversationId, presenter) = openedByOperator(backend, "Send us a photo of the parcel")
        calls.clear()

        val photo = picked(activity, "content://files/1", "parcel.jpg")
        val program = picked(activity, "content://files/2", "setup.exe")
        // Picks a photo and an executable together; only the photo's kind is accepted.
        presenter.onFilesPicked(listOf(photo, program), FilePickerHelper(activity), activity)
        runUntil { "showMessage" in calls }
        // The view gets exactly showMessageList then showMessage, and the refusal surfaces as an
        // alert titled with error_title.
        assertEquals(listOf("showMessageList", "showMessage"), calls)
        assertEquals(activity.getString(R.string.error_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        presenter.sendMessage("Here it is", null)
        runUntil { "clearInput" in calls }
        val sent = runBlocking { AppStateHolder.component().apiClient.getConversationMessages(conversationId).data.last() }
        // The next sent message carries the accepted photo only, with the body first.
        assertEquals(listOf("Here it is", "parcel.jpg"), listOf(sent.body) + sent.attachments.map { it.filename })
    }

    @Test
    fun recordedVoiceAnswersTheOperatorsMessage() = withChatServer { backend ->
        val (conversationId, presenter) = openedByOperator(backend, "Record where to leave it")
        val question = MessagesRepository.getInstance().getMessages().single()
        // A 64-byte file of zeros stands in for the recording; only its name and type are checked.
        val record = File(RuntimeEnvironment.getApplication().cacheDir, "voice.wav").apply { writeBytes(ByteArray(64)) }

        presenter.sendVoice(record, MessageUseCases.toRepliedTo(question)!!)
        // The voice message is matched by its reply link to the operator's question and counted
        // once it is loaded.
        runUntil { MessagesRepository.getInstance().getMessages().any { it.repliedTo?.id == question.id && it.status == "loaded" } }
        val sent = runBlocking { AppStateHolder.component().apiClient.getConversationMessages(conversationId).data.last() }
        assertEquals(listOf("voice" to "voice.wav"), sent.attachments.map { it.type to it.filename })
        assertTrue(calls.toString(), "showMessage" in calls)
    }

    @Test
    fun routingBotOpensTheConversationWithTheUsersAnswer() = withChatServer { backend ->
        backend.chat.setRoutingBot("bot1")
        val presenter = presenter()
        presenter.attachView(view)
        runUntil { presenter.currentItem() == InputMode.BOT_INPUT }
        assertEquals("bot1", presenter.routingState.botId)
        // An operator's message updates another conversation of the user meanwhile: it is not the bot's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val other = backend.chat.operatorWrites("u1", "Your parcel is on its way")
        ConversationRepository.getInstance().addConversation(runBlocking { AppStateHolder.component().apiClient.getConversation(other) }.data!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        presenter.sendBotBranch("branch1", "A delivery question")
        // The conversation id alone isn't enough: the test also waits for showItem and for the
        // sending flag to clear.
        runUntil { presenter.dialogState.conversationId != null && "showItem" in calls && !presenter.sending }
        val conversationId = presenter.dialogState.conversationId!!
        assertEquals(listOf("A delivery question"), serverMessages(conversationId))
        assertEquals("routing_bot", stored(backend, "conversations/$conversationId").get("type").asString)
        assertEquals(InputMode.NORMAL, presenter.currentItem())
    }

    @Test
    fun voteIsKeptOnlyWhenTheServerTakesIt() = withChatServer { backend ->
        val (conversationId, presenter) = openedByOperator(backend, "How did we do?")
        val question = MessagesRepository.getInstance().getMessages().single()
        val preferences = AppStateHolder.preferences()

        presenter.sendVote(question.id, 5)
        // The vote is stored under the key CarrotVote_ plus the message id once the server has
        // taken it.
        runUntil { preferences.getInt("CarrotVote_${question.id}", 0) == 5 }
        val part = JsonParser.parseString(URL(backend.url() + "/chat/conversations/$conversationId/parts").readText())
            .asJsonObject.getAsJsonArray("data")[0].asJsonObject
        assertEquals(5, part.get("vote").asInt)
        // A vote the server refuses (no such message) is forgotten.
        preferences.edit().putInt("CarrotVote_404", 3).commit()
        presenter.sendVote("404", 3)
        runUntil { !preferences.contains("CarrotVote_404") }
    }

    @Test
    fun contactDetailsBecomeTheUsersPropertyAndMarkTheConversationReplied() = withChatServer { backend ->
        val (conversationId, presenter) = openedByOperator(backend, "Leave us your phone")
        val question = MessagesRepository.getInstance().getMessages().single()
        // Sets a current user for this test only; the finally block puts null back so no other
        // test sees it.
        ListenerRegistry.currentUser.value = UserEntity("u1", "token", true, false, emptyList())
        try {
            presenter.setContactDetails(question.id, "phone", "+10000000000")
            // Waits for the replied flag on the server, then checks that the phone landed as the
            // user's $phone property.
            runUntil { stored(backend, "conversations/$conversationId").has("replied") }
            assertEquals("+10000000000", backend.chat.userProperties["\$phone"])
            assertTrue(stored(backend, "conversations/$conversationId").get("replied").asBoolean)
        } finally {
            ListenerRegistry.currentUser.value = null
        }
    }

    /** A conversation the operator opened with [text], open in a presenter whose view has settled. */
    private fun openedByOperator(backend: BackendStandIn, text: String): Pair<String, DialogPresenter> {
        val conversationId = backend.chat.operatorWrites("u1", text)
        val presenter = presenter(conversationId)
        presenter.attachView(view)
        // Waits only for resetState, the call that marks the view as settled after loading.
        runUntil { "resetState" in calls }
        return conversationId to presenter
    }

    /** What the chat server stand-in keeps under [path], read as its API answers. */
    private fun stored(backend: BackendStandIn, path: String): JsonObject =
        JsonParser.parseString(URL(backend.url() + "/chat/" + path).readText()).asJsonObject.getAsJsonObject("data")

    /** A file the system picker hands over: its content and display name behind a content Uri. */
    private fun picked(activity: Activity, uri: String, name: String): Uri {
        val contentUri = Uri.parse(uri)
        val resolver = shadowOf(activity.contentResolver)
        // The resolver serves the content of the Uri and, below, a cursor that answers the
        // display-name query.
        resolver.registerInputStream(contentUri, "bytes of $name".byteInputStream())
        resolver.setCursor(contentUri, object : BaseCursor() {
            // DISPLAY_NAME sits at column 0 and every other column is reported missing; getString
            // returns the name for any column.
            override fun getColumnIndex(columnName: String) = if (columnName == OpenableColumns.DISPLAY_NAME) 0 else -1
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = name
            override fun close() {}
        })
        return contentUri
    }

    /**
     * Message bodies as the server returns them, in its order.
     */
    private fun serverMessages(conversationId: String) =
        runBlocking { AppStateHolder.component().apiClient.getConversationMessages(conversationId).data.map { it.body } }

    /** The presenters a test made; their coroutines are cancelled when it ends, so none writes into the next test. */
    private val presenters = ArrayList<DialogPresenter>()

    /**
     * Every presenter made here is recorded so withChatServer can cancel its scope.
     */
    private fun presenter(conversationId: String? = null) = DialogPresenter(conversationId).also { presenters += it }

    /** Points the chat SDK at a running chat server stand-in, with the settings connect leaves, for [test]. */
    private fun withChatServer(test: (BackendStandIn) -> Unit) {
        val backend = BackendStandIn(0).start()
        try {
            start(backend)
            test(backend)
        } finally {
            // Coroutines are cancelled before the server stops and the store is cleared, so no
            // pending call writes into the next test.
            presenters.forEach { it.presenterScope.cancel() }
            backend.stop()
            MessagesRepository.getInstance().reset()
        }
    }

    private fun start(backend: BackendStandIn) {
        System.setProperty("chat.api.url", backend.url() + "/chat/")
        AppStateHolder.component = SdkComponent(RuntimeEnvironment.getApplication(), ApiClient.create())
        // Clears messages left by any earlier test before the settings are installed.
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
            // Each round advances the looper's clock by 50 ms, so delayed coroutines run, and
            // sleeps 20 ms of real time for network replies; the limit is 10 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // On timeout the assertion fails with the recorded view calls as its message.
        assertTrue(calls.toString(), done())
    }
}

package io.jaldafen.android.presentation.mvp.bottom_sheets

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import appstate.AppStateHolder
import backend.BackendStandIn
import core.SdkComponent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.lib.ApiClient
import io.jaldafen.android.lib.network.responses.messages.MessageData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.graphics.toAndroidRect
import org.robolectric.annotation.GraphicsMode
import testing.composeNodes
import testing.textContrast
import testing.texts

/** Job 70: the chat's error sheet and message-actions sheet show their texts and act on the message. */
@RunWith(RobolectricTestRunner::class)
class MessageSheetsTest {
    /**
     * The application context serves for building the sheets' intents and for reaching the
     * clipboard service.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test, so the message m1 that failedMessage adds never carries into the next
     * test.
     */
    @After
    fun clear() = MessagesRepository.getInstance().reset()

    /**
     * Depth-first search: the view itself if it is a Compose root, otherwise the first root found
     * among its children in order, or null when there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** The texts on the sheet; when [label] is given, the node showing it is clicked first. */
    private fun Activity.sheet(label: String? = null): List<String> {
        // Lets pending composition finish before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Asks for the merged tree, so a clickable node carries its label's text together with its
        // OnClick action.
        val nodes = composeRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        val texts = { node: androidx.compose.ui.semantics.SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // Clicks the first node whose texts include the label; action!! fails the test if that
        // node has no click action.
        if (label != null) nodes.first { label in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The nodes were collected before the click, so the texts returned are those the sheet
        // showed before it acted.
        return nodes.flatMap(texts)
    }

    /** The contrast that the sheet's [label] draws at (in native graphics) on what lies under it. */
    private fun Activity.contrastOf(label: String): Double =
        textContrast(window.decorView, composeNodes(window.decorView).first { label in it.texts() }.boundsInWindow.toAndroidRect())

    /**
     * Builds message m1 with status "warning", the state the error sheet is opened for; the
     * conversation defaults to "c1" unless a test needs a real one on the server.
     */
    private fun failedMessage(conversationId: String = "c1") = MessageData().apply {
        id = "m1"
        setConversation(conversationId)
        body = "Where is my courier?"
        status = "warning"
        MessagesRepository.getInstance().addMessage(this)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theErrorSheetShowsItsTextsAndClosesOnItsButton() {
        val intent = ErrorBottomSheetActivity.createIntent(context, "No internet connection", "Check your connection")
        val activity = Robolectric.buildActivity(ErrorBottomSheetActivity::class.java, intent).setup().get()
        // Order matters: title, then description, then the button.
        assertEquals(listOf("No internet connection", "Check your connection", "OK"), activity.sheet())
        val ok = activity.contrastOf("OK")
        // The ratio goes into the failure message, so a failing run shows how far below 4.5:1 the
        // button fell.
        assertTrue("OK reads %.2f:1".format(ok), ok >= 4.5)
        activity.sheet("OK")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFingerOnTheErrorSheetsTextLeavesItOpenAndOneOnTheBackdropClosesIt() {
        val intent = ErrorBottomSheetActivity.createIntent(context, "No internet connection", "Check your connection")
        val activity = Robolectric.buildActivity(ErrorBottomSheetActivity::class.java, intent).setup().get()
        // Sends a down and then an up at one point, idling the main looper after each so the sheet
        // handles them in turn.
        fun touch(x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), it, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree gives the title text's own node, so its centre lies on the text
        // itself.
        val title = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(false)
            .first { "No internet connection" in it.texts() }.boundsInWindow.center
        touch(title.x, title.y)
        assertFalse(activity.isFinishing)
        // Same x but 10 px from the window top, a point the test expects to hit the backdrop
        // rather than the sheet.
        touch(title.x, 10f)
        assertTrue(activity.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFailedMessageCanBeCopiedOrDeletedAndAQuotableOneRepliedTo() {
        val message = failedMessage()
        val failed = MessageActionsBottomSheetActivity.isError(context, "m1")
        val copying = Robolectric.buildActivity(MessageActionsBottomSheetActivity::class.java, failed).setup().get()
        // A failed message offers Copy, Retry and Delete, in that order.
        assertEquals(listOf("Copy", "Retry", "Delete"), copying.sheet())
        val delete = copying.contrastOf("Delete")
        assertTrue("Delete reads %.2f:1".format(delete), delete >= 4.5)
        // Copying puts the body on the clipboard and also closes the sheet.
        copying.sheet("Copy")
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Where is my courier?", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(copying.isFinishing)

        // A fresh sheet is built because the copying one is already finishing.
        Robolectric.buildActivity(MessageActionsBottomSheetActivity::class.java, failed).setup().get().sheet("Delete")
        assertNull(MessagesRepository.getInstance().findMessage("m1"))

        // The same object goes back into the repository, now as "loaded", and is opened with the
        // quotable intent.
        MessagesRepository.getInstance().addMessage(message.apply { status = "loaded" })
        val quoting = Robolectric.buildActivity(
            MessageActionsBottomSheetActivity::class.java,
            MessageActionsBottomSheetActivity.isQuotable(context, "m1", true),
        ).setup().get()
        // A quotable, loaded message offers only Reply and Copy.
        assertEquals(listOf("Reply", "Copy"), quoting.sheet())
        quoting.sheet("Reply")
        val result = shadowOf(quoting)
        // Pairs the result code with the extra so one assertion checks both.
        assertEquals(Activity.RESULT_OK to "m1", result.resultCode to result.resultIntent.getStringExtra("reply_message_id"))
        assertTrue(quoting.isFinishing)
    }

    @Test
    fun aRetriedMessageReachesTheChatServer() {
        val backend = BackendStandIn(0).start()
        try {
            System.setProperty("chat.api.url", backend.url() + "/chat/")
            AppStateHolder.component = SdkComponent(context, ApiClient.create())
            val message = failedMessage(backend.chat.operatorWrites("u1", "Hello, how can we help?"))
            val intent = MessageActionsBottomSheetActivity.isError(context, "m1")
            Robolectric.buildActivity(MessageActionsBottomSheetActivity::class.java, intent).setup().get().sheet("Retry")
            // Polls the message object itself with plain sleeps for up to 10 s, so the retry must
            // update that same instance.
            val deadline = System.currentTimeMillis() + 10_000
            while (message.status != "loaded" && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals("loaded", message.status)
        } finally {
            backend.stop()
        }
    }
}

package app.ui.dispatch

import android.view.View
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.ui.chat.unavailable.UnavailableChatActivity
import testing.AppStart
import testing.composeNodes
import testing.tap
import testing.texts

/**
 * Job 72: with the chat engine set to unavailable, the support tab opens the "chat unavailable" screen, which shows its
 * title and message, a server translation before the bundled text unless it is blank, and its back button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class UnavailableChatViewModelTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theSupportTabOpensTheScreenWithTheTranslatedTitleAndTheBundledMessage() {
        start.backend.config.clientConfig.addProperty("chat_engine", "unavailable")
        start.backend.accounts.putTranslation("unavailable_chat_title", "Support is offline")
        start.backend.accounts.putTranslation("unavailable_chat_message", " ")
        start.chooseRegion()
        val main = start.launchMain()
        start.tap(main, main.bottomNavigation!!.findViewById<View>(R.id.menu_support)!!)
        val screen = Robolectric.buildActivity(UnavailableChatActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        start.idle(500)
        // The back button shows its word before the title; a tap on it closes the screen.
        assertEquals(listOf("Back", "Support is offline", "The chat is not available now. Please try later."),
            composeNodes(screen.window.decorView).flatMap { it.texts() })
        start.tap(screen, "Back")
        assertTrue(screen.isFinishing)
    }
}

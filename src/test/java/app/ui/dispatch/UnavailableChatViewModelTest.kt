package app.ui.dispatch

import android.view.View
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.ui.chat.unavailable.UnavailableChatActivity
import testing.AppStart

/**
 * Job 72: with the chat engine set to unavailable, the support tab opens the "chat unavailable" screen, which shows its
 * title and message, a server translation before the bundled text unless it is blank.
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
        main.bottomNavigation!!.findViewById<View>(R.id.menu_support)!!.performClick()
        start.idle(1000)
        val screen = Robolectric.buildActivity(UnavailableChatActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().get()
        start.idle(500)
        val state = screen.supportFragmentManager.fragments.filterIsInstance<UnavailableChatFragment>().single().viewModel.currentState()
        assertEquals("Support is offline" to "The chat is not available now. Please try later.", state.title to state.message)
    }
}

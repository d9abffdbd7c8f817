package app.chat2

import com.zenberel.delivery.client.ui.main.MainActivity
import config.client.AppClientConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.client.local.ChatEngine
import testing.AppStart

/**
 * Job 69: the support tab opens the chat in the engine that the client config, loaded once a region is chosen, names
 * (hde: HelpDeskEddyFragmentTest, unavailable: UnavailableChatViewModelTest).
 */
@RunWith(RobolectricTestRunner::class)
class ChatEngineRouterTest {
    private val started = lazy { AppStart() }
    private val start by started

    @After
    fun stop() {
        if (started.isInitialized()) start.stop()
    }

    /**
     * Jobs 69 and 70: with the carrot engine the main screen's start already asks the chat SDK's session for its unread
     * state (the profile badge), and the session's construction sets the SDK up with its key: there the way to the
     * support tab and the conversation screen stops.
     */
    @Test
    fun theCarrotEngineStopsAtTheChatSdkKey() {
        start.backend.config.clientConfig.addProperty("chat_engine", "carrot")
        start.chooseRegion()
        val stop = runCatching { start.launchMain() }.exceptionOrNull()
        assertTrue(stop is ArithmeticException && stop.stackTrace.any { it.methodName == "initSdk" } &&
            stop.stackTrace.any { it.className == MainActivity::class.java.name && it.methodName == "onStart" })
    }

    @Test
    fun anUnknownEngineFallsBackToTheFallbackThenToUnavailable() {
        fun engineOf(vararg entries: Pair<String, String>) = AppClientConfig(Country.RU, mapOf(*entries)).chatEngine
        assertEquals(ChatEngine.HDE, engineOf("chat_engine" to "jivo", "chat_fallback" to "hde"))
        assertEquals(ChatEngine.UNAVAILABLE, engineOf("chat_engine" to "jivo"))
    }
}

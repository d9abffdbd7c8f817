package app.chat2

import android.content.Context
import config.client.AppClientConfig
import io.reactivex.Observable
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.client.local.ChatEngine

/** Job 69: the support chat opens in the engine that the app's client config names. */
@RunWith(RobolectricTestRunner::class)
class ChatEngineRouterTest {
    private val calls = mutableListOf<String>()

    private inner class Session(val name: String) : ChatSession {
        override fun observeChanges(): Observable<*> = Observable.just(name)
        override fun attachContext(context: Context) { calls += "$name attached" }
        override fun deactivate() { calls += "$name deactivated" }
    }

    private fun engine(name: String) = Provider<ChatSession> { calls += "$name created"; Session(name) }

    @Test
    fun chatOpensInTheConfiguredEngineAndCreatesItOnce() {
        val router = ChatEngineRouter(engine("carrot"), engine("hde"), engine("unavailable"),
            AppClientConfig(Country.RU, mapOf("chat_engine" to "hde")))
        router.attachContext(RuntimeEnvironment.getApplication())
        assertEquals("hde", router.observeChanges().blockingFirst())
        // The chat SDK that the config does not name is never started.
        assertEquals(listOf("hde created", "hde attached"), calls)
        assertSame(router.chatFor(ChatEngine.HDE), router.chatFor(ChatEngine.HDE))
    }

    @Test
    fun anUnknownEngineFallsBackToTheFallbackThenToUnavailable() {
        fun engineOf(vararg entries: Pair<String, String>) = AppClientConfig(Country.RU, mapOf(*entries)).chatEngine
        assertEquals(ChatEngine.HDE, engineOf("chat_engine" to "jivo", "chat_fallback" to "hde"))
        assertEquals(ChatEngine.UNAVAILABLE, engineOf("chat_engine" to "jivo"))
    }
}

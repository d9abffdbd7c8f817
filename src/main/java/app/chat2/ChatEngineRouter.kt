/*
 * Forwards ChatSession calls to a session chosen by the chat engine in the current client config.
 * It builds each engine's session from its provider on first use and reuses it afterwards. The
 * engine is read from appClientConfig on every call, so changing the config redirects later calls
 * without discarding sessions already built.
 */
package app.chat2

import android.content.Context
import app.orders.ui.PropertyObserver
import config.client.AppClientConfig
import javax.inject.Provider
import ru.mibetec.model.appconfig.client.local.ChatEngine

class ChatEngineRouter(
    private val carrotQuestProvider: Provider<ChatSession>,
    private val helpDeskEddyProvider: Provider<ChatSession>,
    private val unavailableChatProvider: Provider<ChatSession>,
    config: AppClientConfig
) : ChatSession {
    var appClientConfig by PropertyObserver(5, config, this)
    /**
     * Holds at most one session per engine, and nothing here ever clears it.
     */
    private val chatCache = mutableMapOf<ChatEngine, ChatSession>()

    override fun observeChanges() = chatForCurrentEngine().observeChanges()

    override fun attachContext(context: Context) = chatForCurrentEngine().attachContext(context)

    override fun deactivate() = error("should not be invoked on wrapper")

    private fun chatForCurrentEngine() = chatFor((appClientConfig as AppClientConfig).chatEngine)

    fun chatFor(engine: ChatEngine) = chatCache.getOrPut(engine) {
        when (engine) {
            ChatEngine.CARROT -> carrotQuestProvider.get()
            ChatEngine.HDE -> helpDeskEddyProvider.get()
            ChatEngine.UNAVAILABLE -> unavailableChatProvider.get()
        }
    }
}

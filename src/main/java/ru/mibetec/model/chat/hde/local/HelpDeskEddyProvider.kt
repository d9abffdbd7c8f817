/*
 * Wraps the help-desk chat API. It fetches a session and builds the chat URL from a client-config
 * template. It reports to the server that the chat was opened. It also keeps the last known online
 * state in a subject that callers observe.
 */
package ru.mibetec.model.chat.hde.local

import app.helpdesk.HelpDeskEddySession
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import org.joda.time.DateTime
import ru.mibetec.base.utils.applySchedulers
import ru.mibetec.base.utils.track
import ru.mibetec.model.appconfig.AppConfigProvider
import ru.mibetec.model.chat.hde.remote.HelpDeskEddyApi

class HelpDeskEddyProvider(
    private val api: HelpDeskEddyApi,
    private val appConfigProvider: AppConfigProvider
) {

    /**
     * Starts at false, so observers see offline until updateChatState gets a reply. A failed
     * request leaves the last value in place.
     */
    private val chatStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun fetchChatSession(): Single<HelpDeskEddySession> {
        return api.fetch()
            .map { HelpDeskEddySession(it.session.id, DateTime.parse(it.session.time)) }
    }

    fun buildChatUrl(session: HelpDeskEddySession): String {
        // Each {{session}} placeholder in the configured template is replaced with the session
        // value.
        return appConfigProvider.getClientConfig().entries["hde_chat_url"].orEmpty().replace("{{session}}", session.value)
    }

    fun observeChatState(): Observable<Boolean> {
        return chatStateSubject.hide()
    }

    fun markChatOpened() {
        api.setChatOpened()
            .subscribe({ }) {
                Logger.error(it, "HelpDeskEddy") { "unable to mark opened" }
            }
            .track()
    }

    fun updateChatState() {
        api.getChatState()
            .applySchedulers()
            .subscribe(
                { chatStateSubject.onNext(it.online ?: false) },
                { Logger.error(it, "HelpDeskEddy") { "unable to fetch chat state" } }
            )
    }

    companion object
}

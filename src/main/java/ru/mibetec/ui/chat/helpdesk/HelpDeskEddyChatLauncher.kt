/*
 * Lets the shared chat entry point open this help-desk chat: attaching a context starts
 * HelpDeskEddyActivity, and deactivation needs no cleanup.
 */
package ru.mibetec.ui.chat.helpdesk

import android.content.Context
import android.content.Intent
import app.chat2.ChatSession
import app.helpdesk.HelpDeskEddyChatRepository
import io.reactivex.Observable
import ru.mibetec.base.utils.startIntent

class HelpDeskEddyChatLauncher(
    private val helpDeskEddyProvider: HelpDeskEddyChatRepository
) : ChatSession {

    override fun attachContext(context: Context) {
        Intent(context, HelpDeskEddyActivity::class.java).startIntent(context)
    }

    override fun deactivate() {
        // No-op
    }

    /**
     * Each subscription marks the chat opened; hide() exposes the subject only as an Observable.
     */
    override fun observeChanges(): Observable<out Any?> = helpDeskEddyProvider.enabledSubject.hide()
        .doOnSubscribe {
            helpDeskEddyProvider.markChatOpened()
        }
}

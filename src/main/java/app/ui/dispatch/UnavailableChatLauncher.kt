/*
 * Implements a ChatSession that opens no live chat. Attaching a context only starts
 * UnavailableChatActivity, and deactivating does nothing.
 */
package app.ui.dispatch

import android.content.Context
import android.content.Intent
import app.chat2.ChatSession
import io.reactivex.Observable
import ru.mibetec.base.utils.startIntent
import ru.mibetec.ui.chat.unavailable.UnavailableChatActivity

class UnavailableChatLauncher : ChatSession {
    // Emits false once and then never completes.
    override fun observeChanges(): Observable<Boolean> = Observable.never<Boolean>().startWith(false)

    /**
     * Builds a fresh intent from the given context and launches it through startIntent on every
     * call.
     */
    override fun attachContext(context: Context) {
        Intent(context, UnavailableChatActivity::class.java).startIntent(context)
    }

    override fun deactivate() = Unit
}

/*
 * Supplies the screen's only state, which initialState builds by reading the title and message
 * resources through Strings. With Nothing as its event type, it has no events to emit.
 */
package app.ui.dispatch

import app.localization.Strings
import com.talledor.base.mvvm.MviViewModel
import com.zenberel.delivery.client.R

class UnavailableChatViewModel(private val strings: Strings) : MviViewModel<Nothing, UnavailableChatState>() {
    override fun initialState(): UnavailableChatState {
        return UnavailableChatState(
            title = strings.getString(R.string.unavailable_chat_title),
            message = strings.getString(R.string.unavailable_chat_message),
        )
    }
}

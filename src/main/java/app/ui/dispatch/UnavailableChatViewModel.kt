package app.ui.dispatch

import app.localization.Strings
import com.talledor.base.mvvm.MviViewModel

class UnavailableChatViewModel(private val strings: Strings) : MviViewModel<Nothing, UnavailableChatState>() {
    /**
     * Both event and effect types are Nothing. The state keeps the resolved text, not the ids.
     */
    override fun initialState(): UnavailableChatState {
        return UnavailableChatState(
            title = strings.getString(2131953455),
            message = strings.getString(2131953454),
        )
    }
}

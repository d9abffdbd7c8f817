package screen

import app.navigation.FragmentScreen
import com.zenberel.delivery.client.login_ui.person.LoginPersonResult

/** The screens the person login opens ([LoginScreens] builds them). */
interface ScreenFactory {
    /** The person login's password restore flow, from the phone typed so far; it reports how it ended. */
    fun restorePasswordScreen(phone: String?, onComplete: (LoginPersonResult) -> Unit): FragmentScreen
}

package screen

import app.navigation.FragmentScreen
import app.navigation.FragmentScreenImpl
import com.zenberel.delivery.client.login_ui.person.LoginPersonResult
import com.zenberel.delivery.client.login_ui.restore.person.password.PromptFragmentFactory
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowMarker

/**
 * Screens of the account deletion flow: the SMS code prompt is the one the restore-password flow
 * uses.
 */
class ScreenFactory : DeleteAccountFlowMarker {
    override fun smsCodePromptFacotry(phone: String): FragmentScreen = PromptFragmentFactory(phone, 1)

    /** The person login's password restore flow, from the phone typed so far; it reports how it ended. */
    fun restorePasswordScreen(phone: String?, onComplete: (LoginPersonResult) -> Unit): FragmentScreen =
        FragmentScreenImpl(phone, onComplete)
}

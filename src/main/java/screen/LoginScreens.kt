package screen

import app.navigation.FragmentScreen
import app.navigation.FragmentScreenImpl
import app.nav.Named
import com.zenberel.delivery.client.login_ui.person.LoginPersonResult
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.password.PromptFragmentFactory
import com.zenberel.delivery.client.login_ui.store.LoginStoreContract
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowMarker

/**
 * Screens of the account deletion flow and of the person and store logins: the SMS code prompt is
 * the one the restore-password flow uses. The component hands it to the person login as its
 * [ScreenFactory] contract.
 */
class LoginScreens : ScreenFactory, DeleteAccountFlowMarker, LoginStoreContract {
    override fun smsCodePromptFacotry(phone: String): FragmentScreen = PromptFragmentFactory(phone, 1)

    override fun restorePasswordScreen(phone: String?, onComplete: (LoginPersonResult) -> Unit): FragmentScreen =
        FragmentScreenImpl(phone, onComplete)

    /** The store login's e-mail prompt, which hands the e-mail typed there back. */
    override fun forgotPasswordScreen(onEmailSelected: Function1<in String, Unit>): Named =
        FragmentScreenImpl { EmailPromptFragment().apply { setEmailSelectedCallback(onEmailSelected) } }
}

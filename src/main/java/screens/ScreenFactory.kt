package screens

import app.nav.Named
import com.zenberel.delivery.client.login_ui.FragmentFactory
import com.zenberel.delivery.client.login_ui.ScreenFactoryContract

/**
 * Builds the screens that flows push onto their inner router.
 */
class ScreenFactory : ScreenFactoryContract {
    override fun createLoginScreen(): Named = FragmentFactory(0)
}

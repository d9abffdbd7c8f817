/*
 * Builds the two screens of the card-binding flow for the BankCardBindingMarker interface: an
 * explanation screen and a web screen that wraps BankCardBindingWebFragment around three URLs.
 */
package ru.mibetec.client.ui.bank_card_binding

import app.navigation.FragmentScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.zenberel.delivery.client.login_ui.ProfileFlowScreens
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment

/** The card-binding flow's screens, as its presenter opens them. */
class BankCardBindingScreenFactory : BankCardBindingMarker {
    override fun explanationScreen(): FragmentScreen = ProfileFlowScreens(15)

    override fun webViewScreen(bindingUrl: String, successUrl: String, failUrl: String): FragmentScreen =
        object : FragmentScreen {
            // The key is the fragment's class name alone, so every web screen has the same key
            // whatever URLs it carries.
            override val screenKey: String get() = BankCardBindingWebFragment::class.java.name

            override val shouldReplace: Boolean get() = true

            // The given factory goes unused; each call builds a new fragment from the three URLs
            // captured when webViewScreen ran.
            override fun createFragment(factory: FragmentFactory): Fragment =
                BankCardBindingWebFragment.newInstance(bindingUrl, successUrl, failUrl)
        }
}

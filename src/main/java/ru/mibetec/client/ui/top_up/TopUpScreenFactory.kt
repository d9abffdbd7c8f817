package ru.mibetec.client.ui.top_up

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentScreen
import app.webview.WebViewFragment
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment

/** Screens of the balance top-up flow: the e-mail and amount steps, the payment page and a payment instruction link. */
class TopUpScreenFactory {
    fun enterEmail(): FragmentScreen = com.zenberel.delivery.client.login_ui.FragmentFactory(18)

    fun enterTopUpAmount(): FragmentScreen = com.zenberel.delivery.client.login_ui.FragmentFactory(17)

    fun payment(paymentUrl: String, successUrl: String, failUrl: String?): FragmentScreen =
        TopUpScreen("payment") { TopUpWebPaymentFragment.newInstance(paymentUrl, successUrl, failUrl) }

    /** A link the payment page hands over, shown in the app's web view. */
    fun paymentInstruction(url: String): FragmentScreen = TopUpScreen("paymentInstruction") {
        WebViewFragment().apply { arguments = Bundle().apply { putString(WebViewFragment.FRAGMENT_ARGUMENT_URL, url) } }
    }

    private class TopUpScreen(override val screenKey: String, private val create: () -> Fragment) : FragmentScreen {
        override val shouldReplace: Boolean get() = true

        override fun createFragment(factory: FragmentFactory): Fragment = create()
    }
}

/*
 * Builds a payment presenter per case with a stubbed config whose client entries hold the
 * deep-link list under one key, or no entries when none is given. The three URL arguments are the
 * form to load, the success URL and the fail URL. Each case then feeds URLs to urlChanged or
 * shouldOverrideUrlLoading and checks what was recorded.
 */
package ru.mibetec.client.ui.top_up.payment

import app.localization.Strings
import appconfig.AppConfigProvider
import config.client.AppClientConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.ui.top_up.PaymentListener
import testing.Recorder

/** The top-up payment page's rules: deep links leave the page, the success and fail URLs end it. */
class TopUpPaymentPresenterTest {

    private val recorder = Recorder()
    private val calls = recorder.calls

    private fun presenter(deepLinks: String?): TopUpPaymentPresenter {
        // A null list leaves the key out entirely, which the last checks rely on to see that
        // nothing is intercepted.
        val entries = deepLinks?.let { mapOf("top_up_balance_deep_links" to it) } ?: emptyMap()
        val config = object : AppConfigProvider by recorder.of() {
            override fun getAppClientConfig() = AppClientConfig(Country.RU, entries)
        }
        return TopUpPaymentPresenter(config, recorder.of<PaymentListener>(), recorder.of<Strings>(),
            "https://pay/form", "https://pay/ok", "https://pay/fail")
            .also { it.attachView(recorder.of<TopUpWebPaymentView>()) }
    }

    @Test
    fun pageOpensTheFormAndEndsOnTheSuccessOrFailUrl() {
        presenter(null).apply {
            assertTrue(calls.contains("loadUrl(https://pay/form)"))
            calls.clear()
            // A URL that is neither the success nor the fail URL must cause no call at all.
            urlChanged("https://pay/other")
            assertEquals(emptyList<String>(), calls)
            // An upper-case form of the success URL still counts, so the match ignores case.
            urlChanged("HTTPS://PAY/OK")
            assertTrue(calls.contains("paymentSuccess"))
            urlChanged("https://pay/fail")
            assertTrue(calls.contains("paymentFailed"))
        }
    }

    @Test
    fun configuredDeepLinksAreHandedToTheFlow() {
        // Entries are newline-separated; a URL holding one of them is expected to be intercepted
        // and handed to openDeepLink whole, query included, while the form URL still loads.
        presenter("app-links/orders\napp-links/profile").apply {
            assertTrue(shouldOverrideUrlLoading("https://x/app-links/profile?id=1"))
            assertTrue(calls.contains("openDeepLink(https://x/app-links/profile?id=1)"))
            assertFalse(shouldOverrideUrlLoading("https://pay/form"))
        }
        assertFalse(presenter(null).shouldOverrideUrlLoading("https://x/app-links/profile"))
        // A trailing newline leaves the payment page itself to load.
        assertFalse(presenter("app-links/orders\n").shouldOverrideUrlLoading("https://pay/form"))
    }
}

package ru.mibetec.client.ui.top_up.payment

import app.localization.Strings
import appconfig.AppConfigProvider
import config.client.AppClientConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.ui.top_up.PaymentListener

/** The top-up payment page's rules: deep links leave the page, the success and fail URLs end it. */
class TopUpPaymentPresenterTest {

    private val calls = mutableListOf<String>()

    /** Any interface, each call recorded as "name(args)"; getString answers its id. */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { proxy, method, args ->
        if (method.name == "hashCode") return@newProxyInstance System.identityHashCode(proxy)
        if (method.name == "equals") return@newProxyInstance proxy === args?.first()
        calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
        if (method.returnType == String::class.java) "text" + args?.first() else null
    } as T

    private fun presenter(deepLinks: String?): TopUpPaymentPresenter {
        val entries = deepLinks?.let { mapOf("top_up_balance_deep_links" to it) } ?: emptyMap()
        val config = object : AppConfigProvider by recorder() {
            override fun getAppClientConfig() = AppClientConfig(Country.RU, entries)
        }
        return TopUpPaymentPresenter(config, recorder<PaymentListener>(), recorder<Strings>(),
            "https://pay/form", "https://pay/ok", "https://pay/fail")
            .also { it.attachView(recorder<TopUpWebPaymentView>()) }
    }

    @Test
    fun pageOpensTheFormAndEndsOnTheSuccessOrFailUrl() {
        presenter(null).apply {
            assertTrue(calls.contains("loadUrl(https://pay/form)"))
            calls.clear()
            urlChanged("https://pay/other")
            assertEquals(emptyList<String>(), calls)
            urlChanged("HTTPS://PAY/OK")
            assertTrue(calls.contains("paymentSuccess"))
            urlChanged("https://pay/fail")
            assertTrue(calls.contains("paymentFailed"))
        }
    }

    @Test
    fun configuredDeepLinksAreHandedToTheFlow() {
        presenter("app-links/orders\napp-links/profile").apply {
            assertTrue(shouldOverrideUrlLoading("https://x/app-links/profile?id=1"))
            assertTrue(calls.contains("openDeepLink(https://x/app-links/profile?id=1)"))
            assertFalse(shouldOverrideUrlLoading("https://pay/form"))
        }
        assertFalse(presenter(null).shouldOverrideUrlLoading("https://x/app-links/profile"))
    }
}

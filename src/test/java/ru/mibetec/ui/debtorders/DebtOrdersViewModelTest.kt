package ru.mibetec.ui.debtorders

import android.os.Looper
import app.amount.CountryFormatter
import app.localization.TranslationStrings
import app.translations.TranslationsProvider
import appconfig.AppConfigProvider
import config.client.AppClientConfig
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.model.debtorders.DebtOrdersProvider
import ru.mibetec.model.debtorders.remote.DebtOrdersApi
import testing.LocalApi
import testing.Recorder

/** Job 51: the debts screen lists each unpaid order with its formatted amount and offers payment at the configured url. */
@RunWith(RobolectricTestRunner::class)
class DebtOrdersViewModelTest {
    private val server = LocalApi {
        """{"is_successful":true,"total_debt_amount":"1500","orders":[{"order_id":11,"order_name":"No 11","amount":"1500"}]}"""
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theUnpaidOrdersAreListedWithAPaymentButton() {
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppClientConfig() = AppClientConfig(Country.RU, mapOf("debt_orders_payment_instructions_url" to "https://pay.example"))
        }
        val strings = TranslationStrings(object : TranslationsProvider by Recorder().of() {
            override fun getTranslations() = emptyList<Translation>()
        }, RuntimeEnvironment.getApplication(), Locale.US)
        val viewModel = DebtOrdersViewModel(config, Recorder().of(), CountryFormatter(Country.RU).formatter,
            DebtOrdersProvider(server.service(DebtOrdersApi::class.java)), strings)
        viewModel.onAttach()
        for (wait in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.currentState().body != DebtOrdersContent(listOf())) break
            Thread.sleep(5)
        }
        val state = viewModel.currentState()
        assertEquals(listOf("Unpaid orders", "You have unpaid orders"), listOf(state.title, state.text))
        assertEquals(DebtOrdersContent(listOf(DebtRecord("No 11", "1 500 ₽"))), state.body)
        assertEquals(PaymentButton("Pay the debt", "https://pay.example"), state.button)
    }
}

package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import app.amount.CountryFormatter
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.JsonUtils
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import testing.AppServices
import testing.Recorder
import testing.composeForm

/** Job 27: the declared value typed into the form goes into the order, and a value above the order's maximum shows its error. */
@RunWith(RobolectricTestRunner::class)
class ZenreRixInsurancePresenterTest {
    private val services = AppServices()

    @After
    fun stop() = services.stop()

    @Test
    fun aDeclaredValueAboveTheMaximumShowsItsError() {
        services.signUp("79001234527")
        val api = services.factory.createService(ZenreRixApi::class.java, gsonBuilder = GsonBuilder().apply { JsonUtils.configureGson(this) }) as ZenreRixApi
        val form = composeForm(api)
        form.changeAddress(0, "Tverskaya 1", GeoLocation(55.7, 37.6))
        form.changeAddress(1, "Arbat 5", GeoLocation(55.75, 37.59))
        // As when an order is edited: the order's own maximum declared value.
        form.stateSubject.onNext(form.currentData.copy(maxInsurance = Money(BigDecimal("50000"))))
        val view = Recorder()
        val presenter = ZenreRixInsurancePresenter(form, ZenreRixBlock.Insurance(true), services.strings, CountryFormatter(Country.RU).formatter)
        presenter.attachView(view.of<InsuranceView>())

        fun type(amount: String, error: String): String? {
            presenter.onInsuranceChanged(BigDecimal(amount))
            val shown = { view.calls.last { it.startsWith("displayInsuranceError") } }
            services.idleUntil { shown() == error }
            return shown()
        }
        val tooHigh = "displayInsuranceError(The declared value is more than this order allows)"
        assertEquals(tooHigh, type("60000", tooHigh))
        assertEquals(BigDecimal("60000"), form.currentData.insurance?.amount)
        assertEquals("displayInsuranceError(null)", type("40000", "displayInsuranceError(null)"))
    }
}

/*
 * Feeds PaymentMethodProvider a server config parsed from a JSON snippet through the app's DTO
 * mapping and checks the map it builds from each order form type to its payment types.
 */
package ru.mibetec.model.paymentmethod

import app.dto3.ConfigDto
import app.util2.toOrderModel
import appconfig.AppConfigProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import testing.Recorder

/** The payment methods' rule: each order form offers the methods whose form types name it; a form that none names keeps an empty list. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodProviderTest {

    @Test
    fun eachFormOffersTheMethodsThatNameIt() {
        val config = object : AppConfigProvider by Recorder().of() {
            // Only payment_methods varies here; the tariff and both provider lists are given
            // empty.
            override fun getAppServerConfig() = toOrderModel(Gson().fromJson(
                """{"payment_methods":[{"name":"cash","form_types":["standard","asap"]},{"name":"bank_card","form_types":["standard"]}], "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""",
                ConfigDto::class.java))
        }
        // Each list keeps the config's order, so STANDARD has cash before bank card; SAME_DAY,
        // named by no method, maps to an empty list rather than being left out.
        assertEquals(mapOf(OrderFormType.ASAP to listOf(PaymentType.CASH), OrderFormType.STANDARD to listOf(PaymentType.CASH, PaymentType.BANK_CARD),
            OrderFormType.SAME_DAY to emptyList()), PaymentMethodProvider(config).calculateAvailablePaymentTypes())
    }
}

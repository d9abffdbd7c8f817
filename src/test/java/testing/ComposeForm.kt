package testing

import ad.ZenreRixSettings
import app.bankcard.BankCardProvider
import app.core.time.SystemClock2
import app.dto3.ConfigDto
import app.payment.PaymentPreferences
import app.util2.toOrderModel
import com.google.gson.Gson
import com.talledor.base.jsonstorage.JsonSection
import config.client.AppClientConfig
import org.joda.time.DateTimeZone
import org.robolectric.RuntimeEnvironment
import phone.PatternPhoneFormat
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.ui.compose_order.AndroidAdvertisingInfoProvider
import ru.mibetec.model.compose_order.OrderFormAnalytics
import ru.mibetec.model.compose_order.local.FormStateSaver
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_type.local.VehicleType

/** The server config, with the extra JSON fields [server] (each ending with a comma). */
fun serverConfig(server: String = "") = toOrderModel(Gson().fromJson(
    """{$server "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""", ConfigDto::class.java))

/** A new order form as the app's form provider makes it, on [api], with the server config's extra JSON fields [server], the signed-in [user] and the [tariffs]. */
fun composeForm(api: ZenreRixApi, server: String = "", user: User? = null, tariffs: List<SyveVia> = emptyList()): ZenreRixForm {
    // Each member not overridden below goes to whatever Recorder().of() gives, so only these flags
    // have fixed values.
    val firebase = object : FirebaseConfigProviderContract by Recorder().of() {
        override val isSurgedPriceIndicatorEnabled = false
        override val shouldRequireInsurance = false
        override val shouldWarnOnZeroInsurance = false
        override val asapEtaAvailability = "all"
        override val shouldUseApiBasedGeocoder = false
        override val shouldUseNewWeightSelector = true
    }
    // Vehicle type id 7 is what orderForm sends as vehicleTypeId, so requests built there match
    // this form's only vehicle type.
    val car = VehicleType(7, null, false, "Car", null, null, emptyList(), 200, 1, true, false, false, false, 0, 0, 0, 2)
    // The car list is the only vehicle list the settings get, and the region's remaining fields
    // are passed as given.
    val settings = ZenreRixSettings(firebase, serverConfig(server),
        AppClientConfig(Country.RU, emptyMap()), arrayListOf(car), LinkedHashMap(), user, tariffs,
        Region(12, "Moscow", 10800, null, null, null, null, true))
    // Having no cards leaves the payment preferences with no bank card to pick.
    val cards = object : BankCardProvider by Recorder().of() {
        override fun getCards() = emptyList<ru.mibetec.model.bank_card.local.BankCard>()
    }
    // The time zone is UTC, so form times do not depend on the machine running the test.
    return ZenreRixForm(settings, PaymentPreferences(JsonSection(emptyMap()), cards), SystemClock2, DateTimeZone.UTC, api,
        OrderFormAnalytics(ZenreRixOrigin.NEW, Recorder().of()), null, Recorder().of(), FormStateSaver(), Recorder().of(),
        PatternPhoneFormat(5), AndroidAdvertisingInfoProvider(RuntimeEnvironment.getApplication()))
}

/*
 * Builds order-form settings from a fake remote config, a server config parsed from JSON, a client
 * config map, one vehicle type and a region, then checks the values the form reads from them. The
 * settings helper supplies defaults for every source, so each test changes only what it needs:
 * client keys, server JSON, the remote ETA value, the user, the region id or the tariff list. The
 * later tests pass those settings, together with a hand-built ZenreRixData, into the form-type and
 * insurance view models and into buildOrderRequest. They then inspect the items, texts and
 * serialized JSON that come out.
 */
package ad

import app.amount.CountryFormatter
import app.dto3.ConfigDto
import app.localization.Strings
import app.util2.toOrderModel
import com.google.gson.Gson
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeViewModel
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceViewModel
import config.client.AppClientConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.joda.time.DateTimeZone
import phone.PatternPhoneFormat
import app.util.compose.buildOrderRequest
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_type.local.VehicleType
import testing.Recorder

/** Jobs 22, 25 and 27: the order form's switches, tariff list and insurance block as the settings derive them from both configs, the region and the user. */
class ZenreRixSettingsTest {

    /**
     * A vehicle type with id 7, which the request test expects back as vehicle_type_id. It is the
     * only type the settings receive.
     */
    private val car = VehicleType(7, null, false, "Car", null, null, emptyList(), 200, 1, true, false, false, false, 0, 0, 0, 2)

    /**
     * Fixes six remote-config values and hands every other member of the contract to the object
     * that Recorder().of() returns. Only the ASAP ETA value varies between tests.
     */
    private fun firebase(eta: String) = object : FirebaseConfigProviderContract by Recorder().of() {
        override val isSurgedPriceIndicatorEnabled = false
        override val shouldRequireInsurance = true
        override val shouldWarnOnZeroInsurance = true
        override val asapEtaAvailability = eta
        override val shouldUseApiBasedGeocoder = false
        override val shouldUseNewWeightSelector = true
    }

    /**
     * Only the sender name varies. The tests pass a blank name and a real one to switch recipient
     * notifications.
     */
    private fun user(senderName: String?) = User(1, "Anna", null, null, "79990000001", null, null, null, null, null, null,
        false, false, false, true, null, null, senderName, false, null, emptyList(), null, "")

    /**
     * The default server JSON holds only current_tariff and the two provider lists, and every
     * server JSON in this class repeats those keys. The region defaults to id 12, the region that
     * the client maps below list. The vehicle map is empty and the type list holds only car.
     */
    private fun settings(client: Map<String, String>, server: String = """{"current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""", eta: String = "all", user: User? = null, regionId: Long = 12,
                         tariffs: List<SyveVia> = emptyList()) =
        ZenreRixSettings(firebase(eta), toOrderModel(Gson().fromJson(server, ConfigDto::class.java)),
            AppClientConfig(Country.RU, client), arrayListOf(car), LinkedHashMap(), user, tariffs,
            Region(regionId, "Moscow", 10800, null, null, null, null, true))

    @Test
    fun formTypesAreSwitchedOffOnlyInTheListedRegions() {
        // The region lists are comma-separated, with stray spaces and a non-numeric entry. The
        // excluded form types mix known names with one unknown name.
        val client = mapOf("standart_disable_in_regions" to "5, x,12", "asap_disable_in_regions" to "5",
            "payment_system_excluded_form_types" to "asap, nothing,sameday")
        val here = settings(client)
        // Region 12 is listed for standard but not for ASAP, so only the standard form is switched
        // off.
        assertEquals(listOf(false, true), listOf(here.isStandardFormEnabled, here.isAsapFormEnabled))
        // nothing names no form type and is dropped, while asap and sameday map to their enum
        // values.
        assertEquals(listOf(OrderFormType.ASAP, OrderFormType.SAME_DAY), here.paymentSystemExcludedFormTypes)
        val elsewhere = settings(client, regionId = 6)
        assertEquals(listOf(true, true), listOf(elsewhere.isStandardFormEnabled, elsewhere.isAsapFormEnabled))
        // This value comes straight from the remote override, whatever the region.
        assertEquals(true, elsewhere.shouldUseNewWeightSelector)
    }

    @Test
    fun recipientNotificationsAndTheSenderNameFollowTheServerDefaultAndTheUser() {
        // A blank sender name counts as none, so the server default keeps notifications off. A
        // real name turns them on.
        assertEquals(false, settings(emptyMap(), user = user(" ")).isRecipientNotificationEnabledByDefault)
        assertEquals(true, settings(emptyMap(), user = user("Shop")).isRecipientNotificationEnabledByDefault)
        // With no user, the server flag alone turns notifications on.
        assertEquals(true, settings(emptyMap(), """{"default_value_flag_send_sms_to_recipient": true, "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""").isRecipientNotificationEnabledByDefault)
        val named = mapOf("should_show_sender_name_for_recipients" to "true")
        // The client switch also needs a user with a sender name. With no user, white label stays
        // off.
        assertEquals(listOf(true, false), listOf(settings(named, user = user("Shop")).isWhiteLabelEnabled, settings(named).isWhiteLabelEnabled))
    }

    @Test
    fun theAsapEstimateNeedsTheClientSwitchAndAKnownRemoteValue() {
        // With no client switch set and the remote value all, the estimate is enabled.
        assertEquals(ZenreRixSettings.EtaAvailability.ENABLED, settings(emptyMap()).asapEtaAvailability)
        assertEquals(ZenreRixSettings.EtaAvailability.PICKUP, settings(emptyMap(), eta = "pickup").asapEtaAvailability)
        // The remote value is matched with its case, so ALL is not a known value and the estimate
        // is disabled.
        assertEquals(ZenreRixSettings.EtaAvailability.DISABLED, settings(emptyMap(), eta = "ALL").asapEtaAvailability)
        // The client switch set to false overrides a known remote value.
        assertEquals(ZenreRixSettings.EtaAvailability.DISABLED, settings(mapOf("should_show_asap_eta" to "false")).asapEtaAvailability)
    }

    @Test
    fun theTariffListDropsHiddenAndSwitchedOffFormsAndAFixedAmountKeepsOnlyTheChosenOne() {
        // Standard is switched off in region 12. The tariffs are ASAP and standard shown, same-day
        // as a stub, and same-day again as hidden.
        val settings = settings(mapOf("standart_disable_in_regions" to "12"), tariffs = listOf(
            SyveVia(OrderFormType.ASAP, null, emptyList(), SyveVia.Availability.SHOW),
            SyveVia(OrderFormType.STANDARD, null, emptyList(), SyveVia.Availability.SHOW),
            SyveVia(OrderFormType.SAME_DAY, null, emptyList(), SyveVia.Availability.STUB),
            SyveVia(OrderFormType.SAME_DAY, null, emptyList(), SyveVia.Availability.HIDE)))
        // SAME_DAY is the chosen form type.
        val data = ZenreRixData(null, OrderFormType.SAME_DAY, car, 2, null, null, null, null, null, null, null, emptyMap(), null,
            arrayListOf(), emptyList(), true, false, null, emptyMap(), false, false, 0.0, 0, false, null)
        val money = CountryFormatter(Country.RU).formatter
        val listed = ZenreRixFormTypeViewModel(settings, money, data, true, false, Money("700")).items
        // Standard drops out because its form is switched off and the hidden same-day entry drops
        // out, but the stub stays. Only the chosen form is marked as selected.
        assertEquals(listOf(OrderFormType.ASAP to false, OrderFormType.SAME_DAY to true), listed.map { it.formType to it.isSelected })
        assertEquals(listOf(R.drawable.km_tariff_asap, R.drawable.km_tariff_same_day), listed.map { it.icon })
        // The tariffs carry no price, so each row shows an empty string.
        assertEquals(listOf("", ""), listed.map { it.price })

        // With the fixed-amount switch on, only the chosen tariff is listed. Its price is the 700
        // amount formatted as 700 ₽, it has no description, and isSyveViaEnabled is false.
        val fixed = ZenreRixFormTypeViewModel(settings, money, data, true, true, Money("700")).items.single()
        assertEquals(listOf(OrderFormType.SAME_DAY, "700 ₽", null, false), listOf(fixed.formType, fixed.price, fixed.description, fixed.isSyveViaEnabled))
    }

    @Test
    fun theInsuranceBlockTakesTheContactlessLimitAndWarnsOfZeroOnlyWhenAsked() {
        // The general insurance limit is 50000 and the contactless limit is 10000.
        val settings = settings(emptyMap(), """{"max_insurance_amount": "50000", "current_tariff": {"max_contactless_delivery_insurance_amount": "10000"}, "top_up_balance_providers": [], "order_payment_providers": []}""")
        // These fake strings echo a resource id after # and append any named arguments, and they
        // pass parameter error codes through unchanged. The asserted texts therefore show which
        // string and which values were used.
        val strings = object : Strings by Recorder().of() {
            override fun getString(stringResourceId: Int) = "#$stringResourceId"
            override fun formatString(stringResourceId: Int, namedArguments: Map<String, String>) = "#$stringResourceId$namedArguments"
            override fun getParameterErrorMessage(parameterErrorCode: String) = parameterErrorCode
        }
        val money = CountryFormatter(Country.RU).formatter
        // Insurance is 0 and there is one point. The copy below is what marks the insurance as
        // changed by the user.
        val data = ZenreRixData(null, OrderFormType.STANDARD, car, 2, null, null, null, null, Money("0"), null, null, emptyMap(), null,
            arrayListOf(ComposeAddressData(0, settings)), emptyList(), true, false, null, emptyMap(), false, false, 0.0, 0, false, null)
        // Both insurance errors are already in the calculation for the untouched form.
        val calculation = ZenreRixCalculation(emptyList(), emptyList(), emptyMap())
            .addParameterError(OrderParameter.INSURANCE, ParameterError.MAX_VALUE)
            .addParameterError(OrderParameter.INSURANCE, ParameterError.REQUIRED)

        val untouched = ZenreRixInsuranceViewModel(settings, money, data, calculation, strings, false)
        // Untouched, the field shows no error even though the calculation holds two. The
        // conditions text carries the general limit grouped as 50 000, and the zero amount brings
        // up the warning.
        assertEquals(listOf("0 ₽", null, "#2131952713{max_insurance=50 000}", "#2131953506"),
            listOf(untouched.insuranceAmount, untouched.insuranceAmountError, untouched.insuranceConditionsText, untouched.zeroInsuranceWarning))

        val contactless = data.copy(isInsuranceChangedByUser = true, insurance = Money("20000"),
            addresses = listOf(ComposeAddressData(0, settings).copy(isContactlessDelivery = true)))
        val edited = ZenreRixInsuranceViewModel(settings, money, contactless, calculation, strings, false)
        // Once edited, both errors show, joined by a comma: MAX_VALUE through its template with
        // the contactless limit as money, and REQUIRED as its raw code. The contactless point puts
        // 10 000 into the conditions text in place of 50 000, and an amount of 20000 brings no
        // zero warning.
        assertEquals(listOf("#2131952716{max_value=10 000 ₽}, required", "#2131952713{max_insurance=10 000}", null),
            listOf(edited.insuranceAmountError, edited.insuranceConditionsText, edited.zeroInsuranceWarning))
        // Turning the warning off in the settings removes it even for a zero amount, here with no
        // calculation at all.
        assertEquals(null, ZenreRixInsuranceViewModel(settings.copy(isZeroInsuranceWarningEnabled = false), money, data, null, strings, false).zeroInsuranceWarning)
    }

    @Test
    fun theOrderRequestSendsEachFormFieldUnderItsOwnKeyAndOnlyTheOfferedOptions() {
        // The server offers the send-me-SMS flag, and the request below carries sms_notification.
        val settings = settings(emptyMap(), """{"is_show_flag_send_me_sms": true, "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""")
        // One point with an address and a buyout of 300.
        val point = ComposeAddressData(0, settings).copy(address = "Tverskaya 1", moneyOperation = MoneyOperation.BUYOUT, buyout = Money("300"))
        val data = ZenreRixData("77", OrderFormType.ASAP, car, 15, "Docs", "10x10", "PROMO", null, null, null, null,
            mapOf(OrderFormType.ASAP to PaymentType.CASH), 5, arrayListOf(point), emptyList(), true, true, null, mapOf(car to true),
            false, true, 0.0, 2, true, null)

        // Gson turns the request into a JSON tree so keys can be checked by name. UTC is the time
        // zone, and the utm source and campaign are passed last.
        val request = Gson().toJsonTree(buildOrderRequest(settings, data, StringQuad(null, null, null, null), PatternPhoneFormat(5),
            DateTimeZone.UTC, "source", "campaign")).asJsonObject
        // The filling id is whatever value the data object holds, so it is compared against the
        // object itself rather than a fixed string.
        assertEquals(listOf("77", "Docs", "PROMO", "cash", "source", "campaign", data.fillingId),
            listOf("order_id", "matter", "promo_code", "payment_method", "utm_source", "utm_campaign", "order_form_filling_id").map { request[it].asString })
        // Weight 15 and loaders 2 come from the data, and the id 7 comes from car.
        assertEquals(listOf(15, 7, 2), listOf("total_weight", "vehicle_type_id", "loaders_count").map { request[it].asInt })
        // The car offers no motobox or dimensions, the ASAP thermobox and the fragile-cargo switch are off, cash needs no card.
        assertEquals(listOf(true, false, false, false, false, false, false), listOf("sms_notification", "recipients_sms_notification", "is_motobox_required",
            "is_thermobox_required", "cargo_dimensions", "is_fragile_cargo", "bank_card_id").map { request.has(it) })
        val sent = request["points"].asJsonArray.single().asJsonObject
        // The buyout is sent as the string 300. taking is absent, so get returns null.
        assertEquals(listOf("Tverskaya 1", "300", null), listOf(sent["address"].asString, sent["buyout_amount"].asString, sent["taking"]))
    }
}

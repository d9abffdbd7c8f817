/*
 * Checks four form-block view models built directly from form data, a calculation result and a
 * strings fake, with no presenter or Android runtime. Each model takes the same three inputs, plus
 * a money formatter for the buyout summary, and the test reads its display properties right after
 * construction. The first test flips the per-field changed-by-user flags to show that error text
 * depends on those flags and on the error's parameter name. The second feeds payment details to
 * the buyout summary and checks which amounts it formats.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixParameterError
import ad.ZenreRixPaymentDetails
import app.amount.CountryFormatter
import app.localization.Strings
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryViewModel
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.CargoDimensionsViewModel
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ClientPhoneViewModel
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.vehicle_type.local.VehicleType
import testing.Recorder

/** Jobs 26 and 28: the form's text fields show the calculation's errors only once edited, and the buyout summary hides its zero amounts. */
class FormBlockViewModelsTest {

    /**
     * Renders any string resource as "#" plus its id and any parameter error code as "!" plus the
     * code, so expected texts can be written without resources; other Strings members go to the
     * Recorder's object.
     */
    private val strings = object : Strings by Recorder().of() {
        override fun getString(stringResourceId: Int) = "#$stringResourceId"
        override fun getParameterErrorMessage(parameterErrorCode: String) = "!$parameterErrorCode"
    }
    private val car = VehicleType(7, null, false, "Car", null, null, emptyList(), 200, 1, true, false, false, false, 0, 0, 0, 2)
    /**
     * Baseline form data shared by both tests; each case derives its own variant with copy,
     * leaving this one as it is.
     */
    private val data = ZenreRixData(null, OrderFormType.STANDARD, car, 2, null, null, null, null, null, null, null, emptyMap(), null,
        arrayListOf(), emptyList(), true, false, null, emptyMap(), false, false, 0.0, 0, false, null)

    /**
     * Wraps each name-to-codes pair in a parameter error, so one call can set errors for several
     * fields at once; payment stays null unless given.
     */
    private fun calculation(vararg errors: Pair<String, List<String>>, payment: ZenreRixPaymentDetails? = null) =
        ZenreRixCalculation(null, payment, emptyList(), errors.map { ZenreRixParameterError(it.first, it.second) }, emptyMap(), false, false, null)

    @Test
    fun textFieldsShowEveryCodeOfTheirOwnParameterOnlyAfterTheUserEditedThem() {
        val errors = calculation("cargo_dimensions" to listOf("required", "max_value"), "client_phone" to listOf("invalid"),
            "matter" to listOf("required"))
        // Only matter gets a value here; the other two fields stay null, which their models show
        // as empty text.
        val untouched = data.copy(matter = "Books")
        // Although the calculation holds an error for every field, all three error properties are
        // null while no field is marked as changed by the user.
        assertEquals(listOf("", "", "Books", null, null, null), listOf(
            CargoDimensionsViewModel(untouched, errors, strings).cargoDimensions, ClientPhoneViewModel(untouched, errors, strings).clientPhone,
            ZenreRixMatterViewModel(untouched, errors, strings).matter, CargoDimensionsViewModel(untouched, errors, strings).cargoDimensionsError,
            ClientPhoneViewModel(untouched, errors, strings).clientPhoneError, ZenreRixMatterViewModel(untouched, errors, strings).matterError))

        val edited = untouched.copy(isCargoDimensionsChangedByUser = true, isClientPhoneChangedByUser = true, isMatterChangedByUser = true)
        // A field's codes are each rendered through getParameterErrorMessage and joined with a
        // comma and a space in list order, so required and max_value become "!required,
        // !max_value".
        assertEquals(listOf("!required, !max_value", "!invalid", "!required"), listOf(
            CargoDimensionsViewModel(edited, errors, strings).cargoDimensionsError, ClientPhoneViewModel(edited, errors, strings).clientPhoneError,
            ZenreRixMatterViewModel(edited, errors, strings).matterError))
        // Another field's error, or no calculation yet, shows nothing.
        val other = calculation("matter" to listOf("required"))
        assertEquals(listOf(null, null, null), listOf(CargoDimensionsViewModel(edited, other, strings).cargoDimensionsError,
            ClientPhoneViewModel(edited, null, strings).clientPhoneError, ZenreRixMatterViewModel(edited, null, strings).matterError))
    }

    @Test
    fun theBuyoutSummaryShowsOnlyNonZeroAmountsAndTheDetailsError() {
        // Russian formatting groups thousands with a space and uses a comma for decimals, which is
        // why 1500 and 1200.5 read as they do below.
        val money = CountryFormatter(Country.RU).formatter
        // The 1500 and 1200.5 amounts surface as buyoutAmount and backPaymentAmount, while
        // takingAmount comes out null.
        val payment = ZenreRixPaymentDetails(Money("300"), null, arrayListOf<Any>(), Money("0"), Money("1500"), Money("1200.5"), true, false, 0f)
        val summary = ZenreRixBuyoutSummaryViewModel(data.copy(backPaymentDetails = "card 1234"),
            calculation("backpayment_details" to listOf("required"), payment = payment), strings, money)
        // backPaymentDetails echoes the form's text, and the details error is the calculation's
        // code rendered with "!".
        assertEquals(listOf(null, "1 500 ₽", "1 200,5 ₽", "card 1234", "!required"), listOf(summary.takingAmount, summary.buyoutAmount,
            summary.backPaymentAmount, summary.backPaymentDetails, summary.backPaymentDetailsError))

        // With no calculation, every amount and the error are null, and absent details become an
        // empty string rather than null.
        val empty = ZenreRixBuyoutSummaryViewModel(data, null, strings, money)
        assertEquals(listOf(null, null, null, "", null), listOf(empty.takingAmount, empty.buyoutAmount, empty.backPaymentAmount,
            empty.backPaymentDetails, empty.backPaymentDetailsError))
    }
}

/*
 * Checks how an order calculation collects errors and how the parser builds one from a server
 * response. The first three tests grow a calculation from the shared empty instance through add
 * calls and read errors back by parameter, point index or generic code. The last two feed raw JSON
 * into CalculationParser: first an errors object that is split into order-level and per-point
 * errors, then a whole response parsed by Gson and turned into a calculation with its order,
 * payment details, generic errors and first-order flag.
 */
package ad

import app.dto.ZenreRixResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.local.ZenreRixGenericError
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.PaymentStatus

class ZenreRixCalculationTest {

    /**
     * Shared starting point with no errors of any kind. The first test checks that it is still
     * empty after the additions, so each add call returns a new calculation and leaves this one as
     * it was.
     */
    private val empty = ZenreRixCalculation(emptyList(), emptyList(), emptyMap())

    @Test
    fun orderErrorsOfOneParameterMergeIntoOneEntry() {
        // INSURANCE is added twice, around MATTER, so the merged entry has to keep both codes in
        // the order they were added.
        val calculation = empty
            .addParameterError(OrderParameter.INSURANCE, ParameterError.REQUIRED)
            .addParameterError(OrderParameter.MATTER, ParameterError.REQUIRED)
            .addParameterError(OrderParameter.INSURANCE, ParameterError.MAX_VALUE)

        assertEquals(2, calculation.parameterErrors.size)
        val insurance = calculation.findParameterError(OrderParameter.INSURANCE)!!
        assertEquals(listOf(ParameterError.REQUIRED, ParameterError.MAX_VALUE), insurance.errors)
        assertNull(calculation.findParameterError(OrderParameter.PROMO_CODE))
        assertTrue(empty.parameterErrors.isEmpty())
    }

    @Test
    fun addressErrorsAreKeptPerAddressAndReadBackByParameter() {
        val calculation = empty
            .addAddressParameterError(1, AddressParameter.ADDRESS_ID, ParameterError.REQUIRED)
            .addAddressParameterError(1, AddressParameter.ADDRESS_ID, ParameterError.NOT_NULLABLE)
            .addAddressParameterError(0, AddressParameter.PHONE, ParameterError.REQUIRED)

        // Errors are keyed by point index. The two ADDRESS_ID errors at index 1 collapse into a
        // single entry, which is why single() holds.
        val second = calculation.addressParameterErrors.getValue(1).single()
        assertEquals(AddressParameter.ADDRESS_ID, second.parameter)
        assertEquals(listOf(ParameterError.REQUIRED, ParameterError.NOT_NULLABLE), second.errors)
        assertEquals(AddressParameter.PHONE, calculation.addressParameterErrors.getValue(0).single().parameter)
    }

    @Test
    fun genericErrorsAreMatchedByCodeIgnoringCase() {
        // The first raw code differs from its enum name only in case. The second matches no code
        // at all.
        val calculation = ZenreRixCalculation(
            listOf(ZenreRixGenericError("insufficient_balance"), ZenreRixGenericError("no_such_code")),
            emptyList(),
            emptyMap(),
        )
        assertTrue(calculation.hasGenericError(ZenreRixGenericError.Code.INSUFFICIENT_BALANCE))
        // An unrecognised raw code counts as UNEXPECTED_ERROR, so this check passes through
        // no_such_code alone.
        assertTrue(calculation.hasGenericError(ZenreRixGenericError.Code.UNEXPECTED_ERROR))
        assertFalse(calculation.hasGenericError(ZenreRixGenericError.Code.INSURANCE_REQUIRED))
    }

    @Test
    fun serverErrorsOfTheFirstPointsIntervalMoveToTheSecondPointWhenTheFormHasIntervals() {
        // One order-level error and one point that carries both a phone error and a
        // client_start_datetime error.
        val errors = JsonParser.parseString(
            """{"matter": ["required"], "points": [{"phone": ["required"], "client_start_datetime": ["required"]}]}"""
        ).asJsonObject

        // With true, the client_start_datetime error of the first point is reported at index 1 as
        // DELIVERY_INTERVAL_START, while the phone error stays at index 0.
        val withIntervals = CalculationParser.parseAddressParameterErrors(null, errors, true)
        assertEquals(listOf(AddressParameter.PHONE), withIntervals.getValue(0).map { it.parameter })
        assertEquals(listOf(AddressParameter.DELIVERY_INTERVAL_START), withIntervals.getValue(1).map { it.parameter })

        // With false nothing moves: index 0 keeps both errors and index 1 never appears.
        val withoutIntervals = CalculationParser.parseAddressParameterErrors(null, errors, false)
        assertEquals(2, withoutIntervals.getValue(0).size)
        assertFalse(withoutIntervals.containsKey(1))
        // Point errors stay out of the order-level errors
        assertEquals(listOf(OrderParameter.MATTER), CalculationParser.parseParameterErrors(null, errors).map { it.errorLabels.value })
    }

    @Test
    fun aCalculatedOrderKeepsOnlyUsablePriceRaisesAndFallsBackOnUnknownValues() {
        // The second option has no amount and the third has a non-numeric part. payment_status and
        // payment_increase_part hold values the parser has to fall back on.
        val response = Gson().fromJson(
            """{"order": {"order_id": 5, "form_type": "standard", "status": "NEW", "status_category": "Active", "created": "2030-01-01T10:00:00+03:00",
               "total_weight": "1.5", "payment_method": "cash", "payment_details": [], "self_employed_receipts": [], "points": [],
               "payment": "450.00", "payment_status": "refunded", "payment_increase_part": "none",
               "payment_increase_available_options": [{"payment_increase_amount": "45.00", "payment_increase_part": "0.1"},
                 {"payment_increase_part": "0.2"}, {"payment_increase_amount": "135.00", "payment_increase_part": "a third"}]},
             "warnings": ["tariff_changed"], "errors": ["insufficient_balance"], "created_orders_count": 1}""",
            ZenreRixResponse::class.java,
        )
        val calculation = CalculationParser.fromResponse(response, false)
        val order = calculation.order!!

        // The status is read as written, and the category Active maps to ACTIVE despite its case.
        assertEquals(Order.Status.NEW to Order.Status.Category.ACTIVE, order.status to order.statusCategory)
        // The unknown value refunded falls back to PENDING.
        assertEquals(PaymentStatus.PENDING, order.paymentStatus)
        // Only the option with both an amount and a numeric part survives: 45.00 at 0.1.
        assertEquals(listOf("45.00" to 0.1), order.paymentIncreaseOptions.map { it.amount.toString() to it.percent })
        // The part none is read as 0.0.
        assertEquals(0.0, order.paymentIncreasePercent, 0.0)
        assertEquals("450.00", calculation.paymentDetails!!.payment.toString())
        // Warnings come first, then errors, and both become generic errors that keep their raw
        // codes.
        assertEquals(listOf("tariff_changed", "insufficient_balance"), calculation.genericErrors.map { it.rawCode })
        // A created_orders_count of 1 marks the first order. A count of 2 does not, even for a
        // response that has no order in it.
        assertTrue(calculation.isFirstOrder)
        val secondOrder = Gson().fromJson("""{"created_orders_count": 2}""", ZenreRixResponse::class.java)
        assertFalse(CalculationParser.fromResponse(secondOrder, false).isFirstOrder)
    }
}

package ad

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

class ZenreRixCalculationTest {

    private val empty = ZenreRixCalculation(emptyList(), emptyList(), emptyMap())

    @Test
    fun orderErrorsOfOneParameterMergeIntoOneEntry() {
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

        val second = calculation.addressParameterErrors.getValue(1).single()
        assertEquals(AddressParameter.ADDRESS_ID, second.parameter)
        assertEquals(listOf(ParameterError.REQUIRED, ParameterError.NOT_NULLABLE), second.errors)
        assertEquals(AddressParameter.PHONE, calculation.addressParameterErrors.getValue(0).single().parameter)
    }

    @Test
    fun genericErrorsAreMatchedByCodeIgnoringCase() {
        val calculation = ZenreRixCalculation(
            listOf(ZenreRixGenericError("insufficient_balance"), ZenreRixGenericError("no_such_code")),
            emptyList(),
            emptyMap(),
        )
        assertTrue(calculation.hasGenericError(ZenreRixGenericError.Code.INSUFFICIENT_BALANCE))
        assertTrue(calculation.hasGenericError(ZenreRixGenericError.Code.UNEXPECTED_ERROR))
        assertFalse(calculation.hasGenericError(ZenreRixGenericError.Code.INSURANCE_REQUIRED))
    }

    @Test
    fun serverErrorsOfTheFirstPointsIntervalMoveToTheSecondPointWhenTheFormHasIntervals() {
        val errors = JsonParser.parseString(
            """{"matter": ["required"], "points": [{"phone": ["required"], "client_start_datetime": ["required"]}]}"""
        ).asJsonObject

        val withIntervals = CalculationParser.parseAddressParameterErrors(null, errors, true)
        assertEquals(listOf(AddressParameter.PHONE), withIntervals.getValue(0).map { it.parameter })
        assertEquals(listOf(AddressParameter.DELIVERY_INTERVAL_START), withIntervals.getValue(1).map { it.parameter })

        val withoutIntervals = CalculationParser.parseAddressParameterErrors(null, errors, false)
        assertEquals(2, withoutIntervals.getValue(0).size)
        assertFalse(withoutIntervals.containsKey(1))
        // Point errors stay out of the order-level errors
        assertEquals(listOf(OrderParameter.MATTER), CalculationParser.parseParameterErrors(null, errors).map { it.errorLabels.value })
    }
}

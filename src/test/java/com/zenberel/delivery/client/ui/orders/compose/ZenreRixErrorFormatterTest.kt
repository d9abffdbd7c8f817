/*
 * Checks how ZenreRixErrorFormatter turns a calculation's errors into one newline-joined message.
 * A Strings stub makes each line show which lookup produced it.
 */
package com.zenberel.delivery.client.ui.orders.compose

import ad.ZenreRixCalculation
import app.localization.Strings
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.local.ZenreRixGenericError
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter

class ZenreRixErrorFormatterTest {

    /**
     * Error codes come out as "error <code>", parameter codes as "field <code>", and getString as
     * "unexpected". The formatting calls throw, so the test fails if the formatter uses them.
     */
    private val strings = object : Strings {
        override fun getErrorMessage(errorCode: String) = "error $errorCode"
        override fun getParameterErrorMessage(parameterErrorCode: String) = "field $parameterErrorCode"
        override fun formatSpannable(stringResourceId: Int, namedArguments: Map<String, CharSequence>) = throw UnsupportedOperationException()
        override fun getString(stringResourceId: Int) = "unexpected"
        override fun formatString(stringResourceId: Int, namedArguments: Map<String, String>) = throw UnsupportedOperationException()
        override fun findString(translationName: String): String? = null
    }

    @Test
    fun calculationErrorsAreListedGenericThenOrderThenAddressFields() {
        // Two generic errors are given, then an address error (point 0, PHONE, REQUIRED) is added
        // before an order error (MATTER, MAX_VALUE).
        val calculation = ZenreRixCalculation(
            listOf(ZenreRixGenericError("invalid_parameters"), ZenreRixGenericError("insufficient_balance")),
            emptyList(),
            emptyMap(),
        )
            .addAddressParameterError(0, AddressParameter.PHONE, ParameterError.REQUIRED)
            .addParameterError(OrderParameter.MATTER, ParameterError.MAX_VALUE)

        // Only insufficient_balance appears of the generic errors, not invalid_parameters. The
        // order field's max_value comes before the address's required, although it was added
        // after.
        assertEquals(
            "error insufficient_balance\nfield max_value\nfield required",
            ZenreRixErrorFormatter(strings).formatCalculation(calculation),
        )
        // An exception the formatter has no message for falls back to the getString lookup.
        assertEquals("unexpected", ZenreRixErrorFormatter(strings).formatError(IllegalStateException()))
    }
}

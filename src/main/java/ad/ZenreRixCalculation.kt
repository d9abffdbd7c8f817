/*
 * Holds one calculation result, meaning the order, its payment details and its errors, and answers
 * lookups on those errors. The add methods never modify the instance but return a copy with a
 * rebuilt list or map. Address errors are keyed by point index. The secondary constructor builds a
 * result that carries only errors, with no order, no payment data and both flags false.
 */
package ad

import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.local.ZenreRixGenericError
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.local.OrderDetails

data class ZenreRixCalculation(
    val order: OrderDetails?,
    val paymentDetails: ZenreRixPaymentDetails?,
    val genericErrors: List<ZenreRixGenericError>,
    val parameterErrors: List<ZenreRixParameterError>,
    val addressParameterErrors: Map<Int, List<ComposeAddressParameterError>>,
    val isUserCreated: Boolean,
    val isFirstOrder: Boolean,
    val paymentData: PaymentData?,
) {
    constructor(
        genericErrors: List<ZenreRixGenericError>,
        parameterErrors: List<ZenreRixParameterError>,
        addressParameterErrors: Map<Int, List<ComposeAddressParameterError>>,
    ) : this(
        order = null,
        paymentDetails = null,
        genericErrors = genericErrors,
        parameterErrors = parameterErrors,
        addressParameterErrors = addressParameterErrors,
        isUserCreated = false,
        isFirstOrder = false,
        paymentData = null,
    )

    /**
     * Returns the first entry whose errorLabels.value equals the parameter, or null if there is
     * none.
     */
    fun findParameterError(parameter: OrderParameter): ZenreRixParameterError? =
        parameterErrors.firstOrNull { it.errorLabels.value == parameter }

    fun hasGenericError(code: ZenreRixGenericError.Code): Boolean =
        genericErrors.any { it.code == code }

    /**
     * If the point already has an entry for this parameter, that entry is replaced by one with the
     * new code appended and the same raw name, and it moves to the end of the list. Otherwise a
     * new entry is made from parameter.label. The code is the error's lowercased string.
     */
    fun addAddressParameterError(
        addressIndex: Int,
        parameter: AddressParameter,
        error: ParameterError,
    ): ZenreRixCalculation {
        // Copying both the map and the list leaves this instance's collections untouched.
        val newAddressParameterErrors = addressParameterErrors.toMutableMap()
        val addressErrors =
            newAddressParameterErrors[addressIndex]?.toMutableList() ?: mutableListOf()

        val errors = addressErrors.firstOrNull { it.parameter == parameter }
        if (errors != null) {
            // removeAll drops every matching entry, so duplicates collapse into one built from the
            // first entry's codes.
            addressErrors.removeAll { it.parameter == parameter }
            val newRawCodes = errors.rawCodes.toMutableList().apply { add(error.toString().lowercase()) }.toList()
            val newErrors =
                ComposeAddressParameterError(
                    rawParameterName = errors.rawParameterName,
                    rawCodes = newRawCodes,
                )
            addressErrors.add(newErrors)
        } else {
            val newErrors =
                ComposeAddressParameterError(
                    rawParameterName = parameter.label,
                    rawCodes = listOf(error.toString().lowercase()),
                )
            addressErrors.add(newErrors)
        }
        // An index with no prior entry gets a new list here.
        newAddressParameterErrors[addressIndex] = addressErrors
        return this.copy(addressParameterErrors = newAddressParameterErrors)
    }

    /**
     * This mirrors addAddressParameterError for order-level errors. An existing entry is replaced
     * at the end of the list with the new code appended; otherwise an entry is created from
     * parameter.label.
     */
    fun addParameterError(
        parameter: OrderParameter,
        error: ParameterError,
    ): ZenreRixCalculation {
        val newParameterErrors = parameterErrors.toMutableList()
        val errors = newParameterErrors.firstOrNull { it.errorLabels.value == parameter }
        if (errors != null) {
            newParameterErrors.removeAll { it.errorLabels.value == parameter }
            val newRawCodes = errors.rawCodes.toMutableList().apply { add(error.toString().lowercase()) }.toList()
            val newErrors =
                ZenreRixParameterError(
                    rawParameterName = errors.rawParameterName,
                    rawCodes = newRawCodes,
                )
            newParameterErrors.add(newErrors)
        } else {
            val newErrors =
                ZenreRixParameterError(
                    rawParameterName = parameter.label,
                    rawCodes = listOf(error.toString().lowercase()),
                )
            newParameterErrors.add(newErrors)
        }
        return this.copy(parameterErrors = newParameterErrors)
    }
}

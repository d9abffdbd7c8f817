package ru.mibetec.model.compose_order.local

import com.google.gson.JsonArray
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.remote.OrderParameter

/**
 * The parameter error of the order compose form
 */
data class ZenreRixParameterError(val rawParameterName: String, val rawCodes: List<String>) {

    /**
     * Creates the error from a JSON entry of the parameter name and its array of error codes
     */
    constructor(jsonEntry: Map.Entry<String, Any>) : this(
        jsonEntry.key,
        // A value that is not an array gives no codes
        (jsonEntry.value as? JsonArray)?.map { it.asString } ?: emptyList()
    )

    /**
     * Creates the error for a single parameter and error
     */
    constructor(parameter: OrderParameter, error: ParameterError) : this(parameter.label, listOf(error.label))

    /**
     * The list of code errors for the given parameter
     */
    val errors: List<ParameterError> = rawCodes.map { ParameterError.fromLabel(it) }.filterNotNull()

    /**
     * The order parameter to which this error belongs to
     */
    val parameter: OrderParameter by lazy {
        // The label must match exactly and case-sensitively. An unknown name gives
        // UNKNOWN_PARAMETER, so unlike errors, which drop unknown codes, this always has a value.
        // It is resolved on first access.
        OrderParameter.values().firstOrNull { it.label == rawParameterName }
            ?: OrderParameter.UNKNOWN_PARAMETER
    }
}

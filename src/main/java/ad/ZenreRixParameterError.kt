package ad

import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.remote.OrderParameter

data class ZenreRixParameterError(val rawParameterName: String, val rawCodes: List<String>) {

    /**
     * Builds an error carrying exactly one code.
     */
    constructor(orderParameter: OrderParameter, parameterError: ParameterError) : this(
        rawParameterName = orderParameter.label,
        rawCodes = listOf(parameterError.label)
    )

     /**
      * The field the error belongs to, found by its remote label on first access, not at
      * construction; an unknown label gives UNKNOWN_PARAMETER.
      */
     val errorLabels: Lazy<OrderParameter> = lazy {
        OrderParameter.values().firstOrNull { it.label == rawParameterName } ?: OrderParameter.UNKNOWN_PARAMETER
    }

     /**
      * Unrecognised codes are dropped, so this list can be shorter than rawCodes.
      */
     val errors: List<ParameterError> = rawCodes.map { ParameterError.fromLabel(it) }.filterNotNull()

}

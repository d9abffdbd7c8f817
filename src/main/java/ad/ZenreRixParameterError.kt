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
      * Computed on first access, not at construction.
      */
     val errorLabels: List<String> by lazy {
        rawCodes.map { ParameterError.fromLabel(it) }.map { it.label }
    }

     /**
      * Unrecognised codes are dropped, so this list can be shorter than rawCodes.
      */
     val errors: List<ParameterError> = rawCodes.map { ParameterError.fromLabel(it) }.filterNotNull()

}

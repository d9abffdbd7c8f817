package ad

import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.remote.AddressParameter

data class ComposeAddressParameterError(
    val rawParameterName: String,
    val rawCodes: List<String>
) {
    /**
     * Matched against the parameters' remote labels; an unknown name gives UNKNOWN_PARAMETER.
     */
    val parameter: AddressParameter by lazy {
        AddressParameter.values().firstOrNull { it.label == rawParameterName } ?: AddressParameter.UNKNOWN_PARAMETER
    }

    /**
     * Computed eagerly when the object is built, unlike parameter.
     */
    val errors = rawCodes
        .map { ParameterError.fromLabel(it) }
        .toList()
}

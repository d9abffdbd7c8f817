package ad

import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.remote.AddressParameter

data class ComposeAddressParameterError(
    val rawParameterName: String,
    val rawCodes: List<String>
) {
    /**
     * The name is lowercased before lookup. An unknown name throws IllegalArgumentException on
     * first access, not at construction.
     */
    val parameter: AddressParameter by lazy {
        AddressParameter.valueOf(rawParameterName.lowercase())
    }

    /**
     * Computed eagerly when the object is built, unlike parameter.
     */
    val errors = rawCodes
        .map { ParameterError.fromLabel(it) }
        .toList()
}

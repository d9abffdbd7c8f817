/*
 * Wraps a raw error string and maps it case-insensitively to a Code, falling back to
 * UNEXPECTED_ERROR.
 */
package ad

import ru.mibetec.model.compose_order.local.ZenreRixGenericError.Code

data class ZenreRixGenericError(val rawCode: String) {
    val code: Code = Code.values().find { it.name.equals(rawCode, ignoreCase = true) } ?: Code.UNEXPECTED_ERROR

    override fun toString(): String {
        return "ZenreRixGenericError(rawCode=$rawCode)"
    }

}

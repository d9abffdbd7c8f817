package app.api.error

import ru.mibetec.base.model.network.error.ApiParameterErrorType

/**
 * Finds the [ApiParameterErrorType] of a server parameter error code.
 */
object ApiParameterErrorTypeResolver {

    /** The type whose name is [code], ignoring case ("min_length" is MIN_LENGTH); any other code is UNKNOWN. */
    @JvmStatic
    fun fromCode(code: String): ApiParameterErrorType =
        ApiParameterErrorType.entries.firstOrNull { it.name.equals(code, ignoreCase = true) }
            ?: ApiParameterErrorType.UNKNOWN
}

package app.api.error

import ru.mibetec.base.model.network.error.ApiErrorType

/**
 * Finds the [ApiErrorType] of a raw server error code.
 */
object ApiErrorTypeResolver {

    /** The type whose raw() code is [rawCode]; a code the app does not know is UNKNOWN_ERROR. */
    @JvmStatic
    fun fromRawCode(rawCode: String): ApiErrorType =
        ApiErrorType.entries.firstOrNull { it.raw() == rawCode } ?: ApiErrorType.UNKNOWN_ERROR

    /** The same lookup under the name the translations use. */
    @JvmStatic
    fun fromCode(code: String): ApiErrorType = fromRawCode(code)
}

package app.api.error

import ru.mibetec.base.model.network.error.ApiErrorType

/**
 * Finds the error type of a raw server code: the type whose raw() equals it, UNKNOWN_ERROR when
 * none does.
 */
object ApiErrorTypeResolver {
    fun fromRawCode(rawCode: String): ApiErrorType =
        ApiErrorType.entries.firstOrNull { it.raw() == rawCode } ?: ApiErrorType.UNKNOWN_ERROR

    fun fromCode(code: String): ApiErrorType = fromRawCode(code)
}

package ru.mibetec.base.model.network.error

import app.api.error.ApiError
import app.api.error.RawApiErrorCode
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Ошибка, возникающая при выполнении запроса на сервер.
 *
 * Содержит в себе [apiErrors] — исходные строковые коды ошибок с сервера.
 */
class ApiException(
    apiErrorRawCodes: Collection<String>,
    /**
     * Список полей с ошибками, если такие были с сервера.
     */
    val parameterErrors: JsonElement?,
    /**
     * Название вызванного, во время которого произошла ошибка
     */
    val methodName: String,
    /**
     * Сессия была получена задолго до запроса,
     * которым был вызван эксепшен
     */
    val requestUsedOldSession: Boolean = true
) : RuntimeException() {

    /**
     * Maps each type to its raw() code. The set input means every code appears once.
     */
    constructor(
        apiErrorTypes: Set<ApiErrorType>,
        parameterErrors: JsonElement?,
        methodName: String,
        requestUsedOldSession: Boolean = true
    ) : this(
        apiErrorRawCodes = apiErrorTypes.map { it.raw() }.toSet(),
        parameterErrors = parameterErrors,
        methodName = methodName,
        requestUsedOldSession = requestUsedOldSession
    )

    /**
     * Строковые коды ошибок об ошибке, нам с сервера.
     */
    val apiErrors = apiErrorRawCodes.map { RawApiErrorCode(it) }.toSet()

    /**
     * Comma-joined raw codes in set order, e.g. "not_logged_in, no_connection".
     */
    override val message: String
        get() = apiErrors.joinToString(transform = { it.rawCode })

    /**
     * Возвращает первый код ошибки об ошибке в данных в полях.
     *
     * Если такого нет, возвращается null.
     */
    fun getFirstParameterCode(): ApiParameterErrorType? {
        (parameterErrors as? JsonObject)?.let {
            // Takes only the first element of each field's error array, and only when it is a JSON
            // primitive. Empty arrays and object entries add nothing.
            val keys = it.entrySet()
                .flatMap {
                    val errors = it.value
                    if (errors is JsonArray && errors.size() > 0) {
                        val error = errors[0]
                        if (error is JsonPrimitive) {
                            error.asString?.let { listOf(it) } ?: emptyList()
                        } else emptyList()
                    } else emptyList()
                }

            // Only the first usable code, in entrySet order, is classified. A non-object or
            // code-less parameterErrors falls through to null.
            if (keys.isNotEmpty()) {
                val firstKey = keys[0]
                return ApiParameterErrorType.entries.find {
                    // Case-insensitive match on the enum name, so "min_length" finds MIN_LENGTH.
                    // Unmatched codes become UNKNOWN.
                    it.toString().equals(firstKey, ignoreCase = true)
                } ?: ApiParameterErrorType.UNKNOWN
            }
        }

        return null
    }

    companion object {
        /** The raw code text of one server error, e.g. "not_logged_in". */
        fun toCodeText(error: ApiError): String = error.rawCode
    }
}

/*
 * Holds one parameter-level API error: its type, code and message.
 */
package app.api.error

import ru.mibetec.base.model.network.error.ApiParameterErrorType

public data class ApiParameterError(
    public val type: ApiParameterErrorType,
    public val code: String,
    public val message: String
)

/*
 * Wraps a raw error code and resolves its ApiErrorType once, when the object is built.
 */
package app.api.error

import ru.mibetec.base.model.network.error.ApiErrorType

public class RawApiErrorCode(public val rawCode: String) {

    public val apiErrorType: ApiErrorType =
        ApiErrorTypeResolver.fromRawCode(rawCode)

}

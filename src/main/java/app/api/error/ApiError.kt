package app.api.error

/** One server error code, under the name that the error mapping gives it. */
typealias ApiError = RawApiErrorCode

/*
 * Gives each request at most two attempts: a RetryRequiredException from further down the chain
 * triggers one resend, and a second one becomes an ApiException.
 */
package ru.mibetec.base.model.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException

/**
 * Интерцептор, осуществляющий повторный запрос.
 */
class RetryInterceptor : Interceptor {
    class RetryRequiredException : Exception()

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: RetryRequiredException) {
            try {
                chain.proceed(chain.request())
            } catch (e: RetryRequiredException) {
                // Labelled with the last encoded path segment, or unknown when the path has none;
                // unlike getMethodName, an empty trailing segment is kept as is.
                throw ApiException(
                    setOf(ApiErrorType.UNKNOWN_ERROR),
                    null,
                    chain.request().url.encodedPathSegments.lastOrNull() ?: "unknown"
                )
            }
        }
    }
}

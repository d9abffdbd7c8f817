/*
 * Delegates each call to an HttpLoggingInterceptor at BODY level, which sends every logged line to
 * Logger.d prefixed with the tag.
 */
package app.network.interceptors

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor(private val tag: String) : Interceptor {

    val loggingInterceptor = HttpLoggingInterceptor { Logger.d(message = "$tag: $it") }
        .apply { level = HttpLoggingInterceptor.Level.BODY }

    override fun intercept(chain: Interceptor.Chain): Response {
        return loggingInterceptor.intercept(chain)
    }
}

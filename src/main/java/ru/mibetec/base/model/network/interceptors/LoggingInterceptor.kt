/*
 * Logs full request and response traffic, headers and bodies, through HttpLoggingInterceptor under
 * the given tag, and all interception is delegated to it unchanged.
 */
package ru.mibetec.base.model.network.interceptors

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import kotlin.math.min

class LoggingInterceptor(private val tag: String) : Interceptor {
    private val httpLogger = HttpLoggingInterceptor { message ->
        val msg = message.substring(0, min(3000, message.length))
        Logger.log(tag) { msg }
    }.apply {
        level = HttpLoggingInterceptor.Level.BODY
        // Session token must not end up in logs
        redactHeader("X-DV-Session")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return httpLogger.intercept(chain)
    }
}

/*
 * Sends a user's contact consent through apiClient.service and reports the outcome to a
 * ResponseCallback on the main dispatcher. A response carrying meta.error is logged as a
 * rejection, and the error is handed to SetUserConsentContactCallbackCoroutine. A thrown request
 * failure is logged and routed to SetUserConsentContactFailureCallback, which reports false.
 * Cancellation is rethrown and not reported.
 */
package io.jaldafen.android.data.service

import callbacks.ResponseCallback
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.SdkLogEntry
import com.google.gson.JsonParser
import sdklog.SdkLogger

internal suspend fun CarrotService.SetUserConsentContactCoroutine(
    contacts: String,
    partId: String,
    userId: String,
    responseCallback: ResponseCallback<Boolean>
) {
    // Only the keys of the contacts JSON go into the log, never their values
    val contactsKeys = runCatching { JsonParser.parseString(contacts).asJsonObject.keySet().joinToString(",") }.getOrDefault("?")
    // contactsKeys is computed before the try: contacts that don't parse as a JSON object, such as
    // an array or malformed text, yield "?" instead of throwing, so the request still goes out.
    try {
        val response = apiClient.service.setUserConsentContact(contacts, partId, userId)
        val error = response.meta?.error
        if (error != null) {
            val level = SdkLogLevel.WARN
            val category = SdkLogCategory.NETWORK
            // The entry is built only when WARN passes the debug or file check; otherwise the
            // rejection goes unlogged but is still reported below.
            if (SdkLogger.isDebugLoggable(level) || SdkLogger.isFileLoggable(level)) {
                SdkLogger.writeEntry(
                    SdkLogEntry(
                        System.currentTimeMillis(),
                        level,
                        category,
                        "CarrotService",
                        "user_consent contact rejected: error=$error status=${response.meta?.status} keys=$contactsKeys partId=$partId",
                        emptyMap(),
                        null,
                    )
                )
            }
        }
        withContext(Dispatchers.Main) {
            SetUserConsentContactCallbackCoroutine(responseCallback, error)
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps cancellation out of the Throwable branch, so a cancelled call fires no
        // callback.
        throw e
    } catch (e: Throwable) {
        val level = SdkLogLevel.WARN
        val category = SdkLogCategory.NETWORK
        if (SdkLogger.isDebugLoggable(level) || SdkLogger.isFileLoggable(level)) {
            SdkLogger.writeEntry(
                SdkLogEntry(
                    System.currentTimeMillis(),
                    level,
                    category,
                    "CarrotService",
                    "user_consent contact request failed: $e keys=$contactsKeys partId=$partId",
                    emptyMap(),
                    null,
                )
            )
        }
        withContext(Dispatchers.Main) {
            SetUserConsentContactFailureCallback(responseCallback)
        }
    }
}

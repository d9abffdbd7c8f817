/*
 * Sends the user's data-processing consent flag and reports the result to a ResponseCallback on
 * the main dispatcher. A meta.error in the response is logged at WARN and makes
 * SetUserConsentDataProcessingSuccessCallback report false; with no error it reports true. A
 * thrown exception is logged and reported as false through the failure callback, while
 * cancellation is rethrown unreported.
 */
package io.jaldafen.android.data.service

import callbacks.ResponseCallback
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.SdkLogEntry
import sdklog.SdkLogger

internal suspend fun CarrotService.SetUserConsentDataProcessingCoroutine(
    dataProcessing: Boolean?,
    userId: String,
    responseCallback: ResponseCallback<Boolean>
) {
    try {
        // A null flag is sent as false, so null and false send the same value.
        val response = apiClient.service.setUserConsentDataProcessing(dataProcessing == true, userId)
        val error = response.meta?.error
        if (error != null) {
            val level = SdkLogLevel.WARN
            val category = SdkLogCategory.NETWORK
            if (SdkLogger.isDebugLoggable(level) || SdkLogger.isFileLoggable(level)) {
                SdkLogger.writeEntry(
                    SdkLogEntry(
                        System.currentTimeMillis(),
                        level,
                        category,
                        "CarrotService",
                        "user_consent data_processing rejected: error=$error status=${response.meta?.status}",
                        emptyMap(),
                        null,
                    )
                )
            }
        }
        // The error, null or not, goes to the callback after logging; a null error, including a
        // response with no meta, yields true.
        withContext(Dispatchers.Main) {
            SetUserConsentDataProcessingSuccessCallback(responseCallback, error)
        }
    } catch (e: CancellationException) {
        // Keeps cancellation out of the Throwable branch so no callback fires.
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
                    "user_consent data_processing request failed: $e",
                    emptyMap(),
                    null,
                )
            )
        }
        withContext(Dispatchers.Main) {
            SetUserConsentDataProcessingFailureCallback(responseCallback)
        }
    }
}

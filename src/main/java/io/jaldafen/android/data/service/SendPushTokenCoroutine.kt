package io.jaldafen.android.data.service

import io.jaldafen.android.core.init.CoreInitializer
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import sdklog.SdkLogger
import java.util.concurrent.CancellationException

/**
 * Sends the push token to the backend.
 *
 * All sending logic is located in [SendPushTokenBlockCoroutine], which is run through
 * [CoreInitializer.runAfterInit]; here cancellation is rethrown and any other failure is logged.
 */
internal class SendPushTokenCoroutine(
    private val service: CarrotService,
    private val token: String,
    private val deviceId: String
) {
    suspend fun invoke() {
        try {
            CoreInitializer.runAfterInit { SendPushTokenBlockCoroutine(service, token, deviceId).invoke() }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of logging it as a
            // failure.
            throw e
        } catch (e: Throwable) {
            // Any other Throwable, including Errors, is only logged. The caller sees a normal
            // return.
            SdkLogger.logFields(SdkLogLevel.ERROR, SdkLogCategory.PUSH, "CarrotService", "sendPushToken failed", e)
        }
    }
}

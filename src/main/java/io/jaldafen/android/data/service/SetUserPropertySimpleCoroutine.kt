/*
 * Sends user properties with no callback. Success writes a debug log, and any non-cancellation
 * error is logged and swallowed, so callers never see it.
 */
package io.jaldafen.android.data.service

import io.jaldafen.android.models.UserProperty
import java.util.concurrent.CancellationException
import sdklog.SdkLogger

internal suspend fun setUserPropertySimpleCoroutine(service: CarrotService, userProperty: List<UserProperty>) {
    try {
        service.apiClient.setUserProperty(userProperty)
        SdkLogger.debug("CarrotService", "onNext setUserProperty")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        SdkLogger.error("CarrotService", e.toString(), e)
    }
}

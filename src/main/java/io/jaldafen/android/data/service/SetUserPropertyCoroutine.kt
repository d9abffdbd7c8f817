/*
 * Sends user properties through the service's API client inside CoreInitializer.runAfterInit, then
 * reports the outcome to the callback on the main dispatcher. Any non-cancellation error goes to
 * onFailure and returns early, so onResponse(true) and the completion log only follow success.
 */
package io.jaldafen.android.data.service

import io.jaldafen.android.core.init.CoreInitializer
import io.jaldafen.android.models.UserProperty
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import callbacks.ResponseCallback
import sdklog.SdkLogger
import compose.ComposeNodeFactory

internal suspend fun setUserPropertyCoroutine(prefix: String, 
    service: CarrotService,
    userProperty: List<UserProperty>, 
    callback: ResponseCallback<Boolean>) {

    try {
        CoreInitializer.runAfterInit { service.apiClient.setUserProperty(userProperty) }
    } catch (e: CancellationException) {
        // This is rethrown so that cancellation never reaches the callback as a failure.
        throw e
    } catch (e: Throwable) {
        ComposeNodeFactory.error("CarrotService", "${prefix}error: $e")
        // Only a failure of the property call ends up here.
        withContext(Dispatchers.Main) { callback.onFailure(e) }
        return
    }
    withContext(Dispatchers.Main) { callback.onResponse(true) }

    SdkLogger.debug("CarrotService", prefix + "onComplete")
}

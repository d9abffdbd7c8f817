/*
 * Clears user data and JWT tokens, resets CarrotService.deInitInProgress, then runs the completion
 * on the main dispatcher.
 */
package io.jaldafen.android.data.service

import io.jaldafen.android.lib.wss.jwt.JwtTokenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CarrotService.deInitTask(
    userId: String,
    deviceId: String?,
    authToken: String,
    onComplete: Runnable?,
) {
    try {
        if (userId.isNotEmpty()) {
            clearUserData(userId, deviceId!!, authToken)
        }
        JwtTokenUtils.clearJwtTokens(appContext())
    } finally {
        // This runs even when clearing throws, but the exception then skips the completion below.
        CarrotService.deInitInProgress = false
    }
    withContext(Dispatchers.Main) {
        deInitCompletion(onComplete)
    }
}

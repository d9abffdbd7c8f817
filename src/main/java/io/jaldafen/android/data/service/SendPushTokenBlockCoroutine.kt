package io.jaldafen.android.data.service

import android.os.Build
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.domain.use_cases.user.CurrentUserProvider
import platform.PushPlatform
import sdklog.SdkLogger
import session.ListenerRegistry

/**
 * The block run by [SendPushTokenCoroutine]: sends the push token together with the device description
 * and the current user id.
 *
 * When there is no current user (the session is being (re)created) the token is not sent.
 */
internal class SendPushTokenBlockCoroutine(
    private val service: CarrotService,
    private val token: String,
    private val deviceId: String
) {
    suspend fun invoke() {
        // The user id is read before the guard, but the guard checks ListenerRegistry, a different
        // source.
        val userId = CurrentUserProvider.currentUserId()
        // Devices with a smallest width of at least 600dp are reported as tablets.
        val deviceType = if (service.appContext().resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"
        // The Huawei name carries a fixed version string of its own.
        val osName = if (PushPlatform.isHuawei()) "Huawei [huawei_push] 1.0.0" else "Android"
        val sdkVersion = "sdk 3.4.2"
        // Only an empty id skips sending, and nothing is retried afterwards.
        if (ListenerRegistry.activeUserId().isEmpty()) {
            SdkLogger.logFields(
                SdkLogLevel.WARN,
                SdkLogCategory.PUSH,
                "CarrotService",
                "sendPushToken skipped: no current user (session is being (re)created)"
            )
            return
        }
        // Release 14 with API level 34 gives "Android 14 (34)".
        val osVersion = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        service.apiClient.service.sendPushToken(token, "mobile", deviceId, osName, deviceType, osVersion, sdkVersion, userId)
        SdkLogger.logFields(SdkLogLevel.INFO, SdkLogCategory.PUSH, "CarrotService", "push token sent to backend")
    }
}

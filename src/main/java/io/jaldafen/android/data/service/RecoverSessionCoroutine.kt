package io.jaldafen.android.data.service

import io.jaldafen.android.lib.utils.SdkPreferences
import io.jaldafen.android.core.connection.ReconnectCounter
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.lib.wss.jwt.JwtTokenUtils
import sdklog.SdkLogger
import app.scope.SdkStateHolder

/**
 * Forced session recovery.
 *
 * Recovery is only attempted while an `api_key` is stored; otherwise it is aborted with an error log.
 * With a stored `api_key`:
 *   1. all stored credentials are cleared ([JwtTokenUtils.clearAllCreds]);
 *   2. the connection counter and the SDK state are reset ([SdkStateHolder.state]);
 *   3. the service is re-initialized with the stored `api_key` and no user token.
 */
internal class RecoverSessionCoroutine(private val service: CarrotService) {
    /**
     * Nothing is cleared or reset unless the guard below passes, so a missing key leaves the
     * stored state untouched.
     */
    suspend fun invoke() {
        // The same value is both the guard and the key later passed to connect.
        val apiKey = SdkPreferences.getString(service.appContext(), "api_key")
        // Null and empty are treated alike: both abort.
        if (apiKey.isNullOrEmpty()) {
            SdkLogger.logFields(SdkLogLevel.ERROR, SdkLogCategory.AUTH, "CarrotService", "session recovery aborted: no stored api_key")
            return
        }
        SdkLogger.logFields(
            SdkLogLevel.WARN,
            SdkLogCategory.AUTH,
            "CarrotService",
            "session recovery: clearing creds and re-initializing with token-less /connect",
        )
        // (1) full reset of the stored credentials.
        JwtTokenUtils.clearAllCreds(service.appContext())
        // (2) reset connection and SDK state so that the new session starts clean.
        ReconnectCounter.attempts = 0
        // The order is clear credentials, reset the counter and state, then connect, so connect
        // always starts after both resets.
        SdkStateHolder.state.reset()
        // (3) token-less re-init.
        service.connect(apiKey, null)
    }
}

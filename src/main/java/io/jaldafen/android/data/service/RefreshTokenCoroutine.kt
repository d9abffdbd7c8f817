package io.jaldafen.android.data.service

import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.lib.wss.jwt.JwtTokenRefresher
import io.jaldafen.android.lib.wss.jwt.JwtTokenUtils
import io.jaldafen.android.lib.wss.jwt.RefreshResult
import sdklog.SdkLogger

/**
 * Refreshes the JWT access token before auth via the blocking
 * [JwtTokenRefresher.refreshJwtTokenBlockingDetailed].
 *
 * 1. **Refreshed** — the access token was refreshed, no new lead. INFO.
 * 2. **Not attempted** — creds are left intact, auth continues as is. WARN.
 * 3. **Dead** (both tokens expired) — the JWT tokens are cleared ([JwtTokenUtils.clearJwtTokens]),
 *    the next connect falls back to anonymous. ERROR.
 */
internal class RefreshTokenCoroutine(private val service: CarrotService) {
    /**
     * The when covers all three results. Only Dead changes stored state, and none of them throws,
     * so auth goes on in every case.
     */
    suspend fun invoke() {
        // Exceptions from the refresher are not caught here and reach the caller.
        when (val result = JwtTokenRefresher.refreshJwtTokenBlockingDetailed(null)) {
            is RefreshResult.Refreshed ->
                SdkLogger.logFields(
                    SdkLogLevel.INFO,
                    SdkLogCategory.AUTH,
                    "CarrotService",
                    "refreshTokenIfNeeded: refreshed access before auth (no new lead)",
                )
            is RefreshResult.NotAttempted ->
                SdkLogger.logFields(
                    SdkLogLevel.WARN,
                    SdkLogCategory.AUTH,
                    "CarrotService",
                    "refreshTokenIfNeeded: refresh not attempted (${result.reason}) — creds left intact, continuing auth as is",
                )
            // Dead is matched as a single value, not with is, unlike the other two results.
            RefreshResult.Dead -> {
                SdkLogger.logFields(
                    SdkLogLevel.ERROR,
                    SdkLogCategory.AUTH,
                    "CarrotService",
                    "refreshTokenIfNeeded: refresh dead (both tokens expired) → clearing creds, will fall back to anonymous on next /connect",
                )
                // This calls clearJwtTokens, not the clearAllCreds used by session recovery.
                JwtTokenUtils.clearJwtTokens(service.appContext())
            }
        }
    }
}

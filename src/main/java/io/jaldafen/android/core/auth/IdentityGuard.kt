package io.jaldafen.android.core.auth

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.scope.SdkStateHolder

/**
 * [IdentityGuard] is the process-wide instance of [IdentityRepairer].
 *
 * [repairIdentity] checks for an identity desync and, if there is one, launches the repair on the
 * IO dispatcher. The dependencies of the repairer are passed as lambdas and are evaluated at each
 * repair call, so the current session state is read at the moment of the desync.
 */
internal object IdentityGuard {

    /** Process-wide scope on the IO dispatcher; it is never cancelled. */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * One instance per process, so the session counter and the cooldown are shared by every caller
     * of repairIdentity.
     */
    private val repairer = IdentityRepairer(
        currentId = { currentId },
        tokenOwners = { tokenOwners },
        refreshAccess = { refreshAccessTokensUseCase.invoke(forceUseFallbackTokens = false) },
        reAuthStoredCreds = { refreshAsUseCase.invoke() },
        rebuildSession = { rebuildSession.invoke() },
        elapsedMs = { SystemClock.elapsedRealtime() },
        log = { level, msg -> log.invoke(level, msg) },
    )

    /**
     * Schedules the desync repair, but only if the SDK is operational and a desync is found.
     * Returns immediately — the repair itself runs asynchronously in [scope].
     */
    fun repairIdentity(reason: String) {
        if (SdkStateHolder.isOperational()) {
            // A failing check is treated as "no desync".
            if (runCatching { repairer.findMismatch() }.getOrNull() != null) {
                // This unlocked check only filters, and repair checks again under its mutex. The
                // Boolean result is dropped, so skips caused by the limit or the cooldown show up
                // only in the log.
                scope.launch {
                    repairer.repair(reason)
                }
            }
        }
    }
}

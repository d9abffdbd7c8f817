package io.jaldafen.android.core.auth

import io.jaldafen.android.core.logging.SdkLogLevel
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [IdentityRepairer] restores the invariant "the current identity is among the token owners".
 *
 * **Dependencies.** Passed as lambdas (see the constructor):
 * - [currentId], [tokenOwners] — the current identity and the owners of the tokens;
 * - [refreshAccess] — access-token refresh;
 * - [reAuthStoredCreds] — re-authorization via the stored credentials;
 * - [rebuildSession] — the escalation: triggers a session rebuild;
 * - [elapsedMs] — the time source of the cooldown period;
 * - [log] — the log sink.
 *
 * **Flow.**
 * 1. The repair runs under a mutex; the mismatch is checked again after taking the lock.
 * 2. **Limits.** At most [MAX_REPAIRS_PER_SESSION] repairs per session (a successful step resets
 * the counter via [onRepaired]) and at most one repair per [COOLDOWN_MS].
 * 3. **The sequence.** Refresh → re-authorization via the stored credentials → session rebuild;
 * the first two steps are each followed by a [findMismatch] check.
 */
internal class IdentityRepairer(
    private val currentId: () -> String,
    private val tokenOwners: () -> Set<String>?,
    private val refreshAccess: suspend () -> Unit,
    private val reAuthStoredCreds: suspend () -> Boolean,
    private val rebuildSession: suspend () -> Unit,
    private val elapsedMs: () -> Long,
    private val log: (SdkLogLevel, String) -> Unit,
) {

    /** Serializes concurrent repairs. */
    private val mutex = Mutex()

    /** The number of repairs in this session; capped by [MAX_REPAIRS_PER_SESSION]. */
    private var repairs = 0

    /** [elapsedMs] value of the last repair attempt; `null` — there was none. */
    private var lastRepairAtMs: Long? = null

    /**
     * Repairs an identity desync; [reason] is only used for logging.
     * Returns `true` if there is no desync (anymore), `false` if the repair was skipped or
     * had to escalate to a session rebuild.
     */
    suspend fun repair(reason: String): Boolean {
        // The early returns below leave the block through withLock, which unlocks the mutex in
        // every case.
        return mutex.withLock {
            // Checked again under the lock: another repair could have finished right before us.
            val mismatch = findMismatch() ?: return true

            // Only onRepaired lowers the counter. After three attempts with no successful step,
            // every later repair is skipped.
            if (repairs >= MAX_REPAIRS_PER_SESSION) {
                log(SdkLogLevel.WARN, "identity repair skipped ($reason): limit $MAX_REPAIRS_PER_SESSION reached for this session")
                return false
            }

            val nowMs = elapsedMs()
            val last = lastRepairAtMs
            // IdentityGuard supplies a monotonic clock here. With last 10_000 and now 35_000, the
            // gap of 25_000 is below 30_000, so the repair is skipped; at 40_000 it runs.
            if (last != null && nowMs - last < COOLDOWN_MS) {
                log(SdkLogLevel.INFO, "identity repair skipped ($reason): cooldown ${COOLDOWN_MS}ms")
                return false
            }

            // The timestamp is updated even if the repair fails, so failed repairs are throttled too.
            lastRepairAtMs = nowMs
            // Counted before the steps, so an attempt that ends in a rebuild still uses up one of
            // the three.
            repairs++
            log(SdkLogLevel.WARN, "identity desync ($reason): currentId=${mismatch.currentId}, tokenOwners=${mismatch.owners} → repairing")

            // A failed step is not fatal: the next step is tried.
            runCatching { refreshAccess() }
                .onFailure { error ->
                    if (error is CancellationException) throw error
                    log(SdkLogLevel.WARN, "identity repair step=refresh failed: $error")
                }
            if (findMismatch() == null) {
                onRepaired("refresh")
                return true
            }

            // runCatching also catches CancellationException. It is rethrown so that cancellation
            // stops the repair instead of being logged as a failed step.
            val freshIssued = runCatching { reAuthStoredCreds() }.getOrElse {
                if (it is CancellationException) throw it
                log(SdkLogLevel.WARN, "identity repair step=reauth failed: $it")
                false
            }
            // This check decides success, not freshIssued, which only appears in the final log.
            if (findMismatch() == null) {
                onRepaired("reauth")
                return true
            }

            // If the coroutine was cancelled during the previous steps, the escalation must not start.
            coroutineContext.ensureActive()

            runCatching { rebuildSession() }
            .onFailure { error ->
                if (error is CancellationException) throw error
                log(SdkLogLevel.ERROR, "identity repair step=rebuild failed to start: $error")
            }
            // Logged even if the rebuild failed to start. The ids shown are those found before the
            // first step.
            log(
                SdkLogLevel.ERROR,
                "identity repair: refresh and reauth (ran=$freshIssued) did not restore the invariant " +
                    "(currentId=${mismatch.currentId}, tokenOwners=${mismatch.owners}) → session rebuild triggered",
            )
            // The escalation is not counted as a success.
            false
        }
    }

    /** Logs the step [reason] that restored the invariant and resets the repair counter. */
    fun onRepaired(reason: String) {
        log(SdkLogLevel.INFO, "identity repaired by step=$reason (currentId=${currentId()})")
        // lastRepairAtMs is kept, so the cooldown still applies to the next desync.
        repairs = 0
    }

    /**
     * Returns the current mismatch or `null`: an empty `currentId` or unknown token owners
     * are not treated as a mismatch.
     */
    fun findMismatch(): IdentityMismatch? {
        val id = currentId()
        if (id.isEmpty()) return null
        // Unknown owners (null) leave nothing to compare against, so no repair is triggered.
        val owners = tokenOwners() ?: return null
        return if (id in owners) null else IdentityMismatch(id, owners)
    }

    private companion object {

        /** The maximum number of repairs per session. */
        const val MAX_REPAIRS_PER_SESSION = 3

        /** The minimal interval between two repair attempts, in milliseconds. */
        const val COOLDOWN_MS = 30_000L
    }
}

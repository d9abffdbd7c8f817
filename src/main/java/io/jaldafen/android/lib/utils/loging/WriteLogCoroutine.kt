/*
 * Runs one log send while holding LogToElk's mutex, storing it as pendingSend first so that a send
 * that fails or throws is left for ResendLogsCoroutine to retry.
 */
package io.jaldafen.android.lib.utils.loging

import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import kotlinx.coroutines.sync.withLock

internal class WriteLogCoroutine(
    private val logToElk: LogToElk,
    private val send: suspend () -> NetworkResponse
) {

    suspend operator fun invoke() {
        logToElk.mutex.withLock {
            // Kept until a successful response so it can be resent later
            logToElk.pendingSend = send
            val result = send.invoke()
            if (result.status == 200) {
                logToElk.pendingSend = null
            }
        }
    }
}

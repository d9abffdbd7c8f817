/*
 * Retries the send stored in LogToElk's pendingSend while holding its mutex, and clears it once a
 * retry returns status 200.
 */
package io.jaldafen.android.lib.utils.loging

import kotlinx.coroutines.sync.withLock

internal class ResendLogsCoroutine(private val logToElk: LogToElk) {

    suspend operator fun invoke() {
        logToElk.mutex.withLock {
            val pendingSend = logToElk.pendingSend ?: return
            if (pendingSend.invoke().status == 200) {
                logToElk.pendingSend = null
            }
        }
    }


}

/*
 * Suspend lambda running a block on the passed scope, so blocks sharing one mutex run one at a
 * time.
 */
package cloud.galvenor.mobile_sdk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Mutex is locked during execution of [block]. */
class LaunchWithLockLambda(
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The mutex is released even if the block throws or is cancelled.
        mutex.withLock {
            scope.block()
        }
    }
}

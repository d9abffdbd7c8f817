/*
 * Suspend lambda that waits for every deferred and returns their results in collection order.
 */
package cloud.galvenor.mobile_sdk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

internal class AwaitAllWithTimeoutLambda<T>(
    private val deferreds: Collection<Deferred<T>>,
) : suspend (CoroutineScope) -> List<T> {
    /**
     * A failed deferred makes this throw instead of returning a partial list.
     */
    override suspend operator fun invoke(scope: CoroutineScope): List<T> = deferreds.awaitAll()
}

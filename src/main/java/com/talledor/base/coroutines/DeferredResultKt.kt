package com.talledor.base.coroutines

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.single.SingleMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Depending on type of this Rx object, this function creates async coroutine, which awaits
 * callback from Rx operation, and pack it into [DeferredResult] or cancels Rx operation, in case of
 * coroutine cancellation.
 */
internal fun Completable.defer(scope: CoroutineScope): Deferred<DeferredResult?> {
    // Rx errors fail this Deferred, so await rethrows them; success carries Unit.
    return scope.async {
        suspendCancellableCoroutine<DeferredResult?> { continuation ->
            val disposable = this@defer.subscribe(
                { continuation.resume(DeferredResult(Unit, null)) },
                { error -> continuation.resumeWithException(error) },
            )
            // Cancelling the coroutine disposes the subscription so the Rx work stops with it.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}

internal fun <T : Any> SingleMap<*, T>.defer(scope: CoroutineScope): Deferred<DeferredResult?> {
    // Same contract as the Completable version, with the emitted value as data.
    return scope.async {
        suspendCancellableCoroutine<DeferredResult?> { continuation ->
            val disposable = this@defer.subscribe(
                { data -> continuation.resume(DeferredResult(data, null)) },
                { error -> continuation.resumeWithException(error) },
            )
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}

// Errors are packed into the result instead of failing the coroutine
internal fun <T : Any> Single<T>.deferSafe(scope: CoroutineScope): Deferred<DeferredResult?> {
    // Never fails from Rx errors; a Throwable that is not an Exception is wrapped so error keeps
    // its type.
    return scope.async {
        suspendCancellableCoroutine<DeferredResult?> { continuation ->
            val disposable = this@deferSafe.subscribe(
                { data -> continuation.resume(DeferredResult(data, null)) },
                { error -> continuation.resume(DeferredResult(null, error as? Exception ?: Exception(error))) },
            )
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}

internal fun CompletableFromSingle<*>.deferSafe(scope: CoroutineScope): Deferred<DeferredResult?> {
    return scope.async {
        suspendCancellableCoroutine<DeferredResult?> { continuation ->
            val disposable = this@deferSafe.subscribe(
                { continuation.resume(DeferredResult(Unit, null)) },
                { error -> continuation.resume(DeferredResult(null, error as? Exception ?: Exception(error))) },
            )
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}

/**
 * Runs [block] and shows progress only when it lasts longer than 300 ms.
 * Once shown, progress stays for at least 1000 ms.
 *
 * @param progressState - called with `true` when progress should be shown and with `false` when it should be hidden
 * @param block - actual process to do, often there is a long network request
 * @return result of the [block] function
 */
internal suspend fun <T> withDelayedProgressAsync(
    progressState: (Boolean) -> Unit,
    block: suspend CoroutineScope.() -> T,
): T {
    val durationToInit = 300.toDuration(DurationUnit.MILLISECONDS)
    val durationToChangeState = 1000.toDuration(DurationUnit.MILLISECONDS)
    return coroutineScope {
        // block and the progress timer are siblings in this scope; a failure in block cancels
        // both.
        val result = async { block() }
        var progressShown = false
        val progress = launch {
            delay(durationToInit)
            // Set before the callback so the finally block always pairs a show with a hide.
            progressShown = true
            progressState(true)
            // keeps progress visible for a while, so that it does not flicker
            delay(durationToChangeState)
        }
        try {
            // Once shown, waits for the timer to end: block done at 500 ms returns at 1300 ms (300
            // + 1000).
            result.await().also { if (progressShown) progress.join() }
        } finally {
            // A block finishing under 300 ms cancels the timer before progress ever appears.
            progress.cancel()
            if (progressShown) progressState(false)
        }
    }
}

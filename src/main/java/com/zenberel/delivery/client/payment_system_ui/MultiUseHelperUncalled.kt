// MultiUseHelper's companion members that no caller in this app builds: library internals (okio's AsyncTimeout watchdog)
// R8 merged into it; moved here unchanged from MultiUseHelper.kt; out of the build (README)
package com.zenberel.delivery.client.payment_system_ui

import java.util.concurrent.TimeUnit
import okio.AsyncTimeout

internal abstract class MultiUseHelperUncalled {
    companion object {
        // Inserts the node into the watchdog queue, ordered by remaining time.
        @JvmStatic
        fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first call starts the watchdog thread as a daemon, so it never keeps the process
            // alive.
            if (AsyncTimeout.l == null) {
                AsyncTimeout.l = AsyncTimeout()
                val thread: Thread = okio.b("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            // With both set, the earlier one wins: timeoutNanos 5_000_000_000 and node.c() - now
            // of 2_000_000_000 give g = now + 2_000_000_000.
            if (timeoutNanos != 0L && hasDeadline) {
                node.g = Math.min(timeoutNanos, node.c() - now) + now
            } else if (timeoutNanos != 0L) {
                node.g = timeoutNanos + now
            } else {
                // A zero timeout without a deadline is rejected.
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.g = node.c()
            }
            // Order is kept by remaining time rather than raw g, so comparisons stay correct if
            // nanoTime wraps.
            val remainingNanos = node.g - now
            var prev: AsyncTimeout = AsyncTimeout.l!!
            while (true) {
                val next: AsyncTimeout = prev.f ?: break
                // Strict less-than puts a node after others with the same time, keeping insertion
                // order for ties.
                if (remainingNanos < next.g - now) {
                    break
                }
                prev = next
            }
            node.f = prev.f
            prev.f = node
            // Signal only when the node became the first after AsyncTimeout.l, since only then can
            // the current wait be too long.
            if (prev === AsyncTimeout.l) {
                AsyncTimeout.i.signal()
            }
        }

        // Returns the timed-out node, the head when idle for too long, or null.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            val node: AsyncTimeout? = AsyncTimeout.l!!.f
            if (node == null) {
                val startNanos = System.nanoTime()
                // When empty, the head is returned only if the list is still empty after at least
                // AsyncTimeout.k nanoseconds; otherwise null, and the caller checks again.
                AsyncTimeout.i.await(AsyncTimeout.j, TimeUnit.MILLISECONDS)
                if (AsyncTimeout.l!!.f == null && System.nanoTime() - startNanos >= AsyncTimeout.k) {
                    return AsyncTimeout.l
                }
                return null
            }
            val now = System.nanoTime()
            val waitNanos = node.g - now
            // A node not yet due gives null after the wait, because the list may have changed
            // meanwhile.
            if (waitNanos > 0L) {
                AsyncTimeout.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // A due node is unlinked from the front before it is returned.
            AsyncTimeout.l!!.f = node.f
            node.f = null
            node.e = 2
            return node
        }
    }
}

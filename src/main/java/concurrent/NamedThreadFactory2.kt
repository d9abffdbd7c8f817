/*
 * Creates threads whose setup depends on the constructor used. The no-argument constructor numbers
 * disk IO threads from its own AtomicInteger. The AtomicLong constructor wraps each task in
 * BackgroundPriorityRunnable and numbers threads from the caller's counter. The String constructor
 * makes daemon threads. newThread switches on kind and casts payload to the type that kind's
 * constructor stored.
 */
package concurrent

import com.google.firebase.crashlytics.internal.common.BackgroundPriorityRunnable

import java.io.Serializable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

// kind 0: numbered disk IO threads, 1: numbered continuation executor threads, otherwise: daemon thread named by payload
class NamedThreadFactory2 : ThreadFactory {
    val payload: Serializable
    val kind: Int
    override fun newThread(runnable: Runnable): Thread {
        when (kind) {
            0 -> {
                val t = Thread(runnable)
                // getAndIncrement returns the value before incrementing, so threads are named
                // arch_disk_io_0, arch_disk_io_1, and so on.
                t.name = "arch_disk_io_" + (payload as AtomicInteger).getAndIncrement()
                return t
            }
            1 -> {
                val t = Executors.defaultThreadFactory().newThread(object : BackgroundPriorityRunnable() {
                    override fun onRun() = runnable.run()
                })
                // There is no separator before the number. A counter the caller passed in at 5
                // gives a name ending in "executor5", and the caller sees the increments.
                t.name =
                    "awaitEvenIfOnMainThread task continuation executor" + (payload as AtomicLong).getAndIncrement()
                return t
            }
        }
        val t = Thread(runnable)
        t.isDaemon = true
        // Every thread from a String-built factory gets this same name.
        t.name = payload as String
        return t
    }

    constructor(
        threadCount: AtomicLong,
    ) {
        this.payload = threadCount
        this.kind = 1
    }

    constructor(
        threadName: String,
    ) {
        this.payload = threadName
        this.kind = 2
    }

    constructor() {
        this.payload = AtomicInteger()
        this.kind = 0
    }
}

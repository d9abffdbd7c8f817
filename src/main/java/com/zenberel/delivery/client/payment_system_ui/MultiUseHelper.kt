package com.zenberel.delivery.client.payment_system_ui

import androidx.core.os.bundleOf
import app.ui.base.BaseFragment
import cache.FileCache
import com.bumptech.glide.load.engine.e_2
import java.io.File
import java.util.concurrent.TimeUnit
import keys.CacheKey
import okio.AsyncTimeout
import org.json.JSONArray
import org.json.JSONException
import org.threeten.bp.DayOfWeek
import org.threeten.bp.MonthDay
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import org.threeten.bp.temporal.j_2
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import stacktrace.StackTraceTrimmer

open class MultiUseHelper(val kind: Int) : FileCache, TemporalQuery<Any?>, StackTraceTrimmer {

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

        @JvmStatic
        fun showNotificationDetails(parent: BaseFragment, notificationId: Long) {
            val id: Long = notificationId
            val fragment = NotificationDetailsFragment().apply {
                arguments = bundleOf("notificationId" to id)
            }
            fragment.show(parent.childFragmentManager, "NotificationDetailsFragment")
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseIntList(value: String): ArrayList<Int> =
            JSONArray(value).let {
                ArrayList<Int>().apply {
                    for (idx in 0 until it.length()) {
                        add(it.getInt(idx))
                    }
                }
            }
    }

    // Nothing is stored.
    override fun put(key: CacheKey, value: e_2) {}

    /**
     * Nothing is ever put, so every lookup misses.
     */
    override fun get(key: CacheKey): File? {
        return null
    }

    override fun queryFrom(temporal: TemporalAccessor): Any? {
        return when (kind) {
            18 -> DayOfWeek.from(temporal)
            19 -> MonthDay.from(temporal)
            20 -> ZoneOffset.from(temporal)
            else -> temporal.query(this) as j_2?
        }
    }

    fun getInstance(): io.jaldafen.android.data.repositories.j_2 {
        val instance = io.jaldafen.android.data.repositories.j_2.h
        if (instance != null) {
            return instance
        }
        // Re-read under the lock so that callers racing past the first check share one instance.
        synchronized(this) {
            var created = io.jaldafen.android.data.repositories.j_2.h
            if (created == null) {
                created = io.jaldafen.android.data.repositories.j_2()
                io.jaldafen.android.data.repositories.j_2.h = created
            }
            return created
        }
    }

    // Keeps the first and the last 512 frames of traces longer than 1024.
    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // For 1500 frames, indices 0-511 and 988-1499 are kept and the 976 frames between are
        // dropped.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }
}

// SwitchComparator's kinds that no caller in this app builds: library internals (buffer pools,
// view ordering, network addresses and other library comparators) that R8 merged into it; moved
// here unchanged from SwitchComparator.kt; out of the build (README).
package ad

import android.view.View
import androidx.compose.animation.T_2
import androidx.core.view.P_2
import androidx.core.view.b0
import app.comparison.ComparisonBase
import app.work.WorkItem
import org.threeten.bp.OffsetDateTime
import pool.PoolEntry
import util.ComposeNodeUpdater

/**
 * Casts both arguments to the class of the kind that type picks, so a pair of any other class
 * throws ClassCastException before any comparison runs.
 */
internal fun SwitchComparator.uncalledKinds(a: Any?, b: Any?): Int {
        return when (type) {
            1 -> {
                val first = a as PoolEntry
                val second = b as PoolEntry
                // Orders by size, smallest first, using the difference: sizes 10 and 4 give 6, so
                // the first entry sorts after the second.
                first.size - second.size
            }
            3 -> {
                val first = a as WorkItem
                val second = b as WorkItem
                // Gives 0 for every pair, so WorkItems all compare equal and a stable sort leaves
                // them in their incoming order.
                0.compareTo(0)
            }
            4 -> {
                val first = a as View
                val second = b as View
                val viewMap = b0.a
                val firstKey = P_2.m(first)
                val secondKey = P_2.m(second)
                // Reversed order: the larger key sorts first, so keys 5 and 2 give -1 and keys 2
                // and 5 give 1.
                when {
                    firstKey > secondKey -> -1
                    firstKey < secondKey -> 1
                    else -> 0
                }
            }
            6 -> {
                a as T_2
                throw NullPointerException()
            }
            9 -> {
                val first = a as androidx.room.util.d_2
                val second = b as androidx.room.util.d_2
                ComparisonBase.compare(first.a, second.a)
            }
            10 -> {
                val first = a as androidx.room.util.f_2
                val second = b as androidx.room.util.f_2
                ComparisonBase.compare(first.a_6, second.a_6)
            }
            22 -> {
                val first = a as okio.internal.i_2
                val second = b as okio.internal.i_2
                ComparisonBase.compare(first.a, second.a)
            }
            24 -> {
                val first = a as OffsetDateTime
                val second = b as OffsetDateTime
                // Compares by instant, epoch second and then nanosecond, so values with different
                // offsets that name the same moment give 0: 10:00+01:00 and 09:00Z are equal here.
                var result = ComposeNodeUpdater.compareLongs(first.toEpochSecond(), second.toEpochSecond())
                if (result == 0) {
                    result = ComposeNodeUpdater.compareLongs(first.nano.toLong(), second.nano.toLong())
                }
                result
            }
            25 -> {
                val first = a as org.threeten.bp.chrono.b
                val second = b as org.threeten.bp.chrono.b
                // Compares by epoch day alone, so two dates on the same day in different
                // chronologies compare equal.
                ComposeNodeUpdater.compareLongs(first.toEpochDay(), second.toEpochDay())
            }
            26 -> {
                val first = a as org.threeten.bp.chrono.c_2<*>
                val second = b as org.threeten.bp.chrono.c_2<*>
                // Compares the local date and then the nanosecond of the day, with no zone or
                // offset involved.
                var result = ComposeNodeUpdater.compareLongs(first.toLocalDate().toEpochDay(), second.toLocalDate().toEpochDay())
                if (result == 0) {
                    result = ComposeNodeUpdater.compareLongs(first.toLocalTime().toNanoOfDay(), second.toLocalTime().toNanoOfDay())
                }
                result
            }
            27 -> {
                val first = a as org.threeten.bp.chrono.g_2<*>
                val second = b as org.threeten.bp.chrono.g_2<*>
                // Epoch second decides first, and the local time of day breaks ties only within
                // the same second.
                var result = ComposeNodeUpdater.compareLongs(first.toEpochSecond(), second.toEpochSecond())
                if (result == 0) {
                    result = ComposeNodeUpdater.compareLongs(first.toLocalTime().toNanoOfDay(), second.toLocalTime().toNanoOfDay())
                }
                result
            }
        }
}

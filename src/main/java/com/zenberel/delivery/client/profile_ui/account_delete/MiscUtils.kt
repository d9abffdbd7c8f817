/*
 * Holds three kinds of helper: a TemporalQuery whose result depends on the integer kind, a
 * stack-trace trimmer that collapses runs of repeated frame blocks, and static converters. The
 * converters map strings and files to okio paths and Joda LocalDateTime to and from epoch
 * milliseconds. The instance methods read only kind.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import java.io.File
import okio.Path
import okio.Path.Companion.toPath
import org.joda.time.LocalDateTime
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery

class MiscUtils(@JvmField val kind: Int) : TemporalQuery<Any?>, StackTraceTrimmingStrategy {

    // The kind selects which temporal value is extracted
    override fun queryFrom(temporal: TemporalAccessor): Any? {
        // Kinds 18, 19 and 20 build an Instant, an OffsetDateTime or a ZonedDateTime, and throw if
        // the temporal lacks the needed fields. Any other kind returns the zone, falling back to
        // the offset, or null when neither is present.
        return when (kind) {
            18 -> Instant.from(temporal)
            19 -> OffsetDateTime.from(temporal)
            20 -> ZonedDateTime.from(temporal)
            else -> {
                val zone = temporal.query(TemporalQueries.zoneId())
                zone ?: temporal.query(TemporalQueries.offset())
            }
        }
    }

    // Collapses repeated frame sequences, keeping only a limited number of repeats
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndexes = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var trimmedSize = 0
        var repeatCount = 1
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndexes[element]
            var nextIndex = index
            var repeated = false
            if (previousIndex != null) {
                val length = index - previousIndex
                // A frame seen before at previousIndex marks a candidate block of length index -
                // previousIndex. It counts as a repeat only if that many frames remain and each
                // one matches the earlier block.
                if (index + length <= elements.size) {
                    repeated = true
                    for (offset in 0 until length) {
                        if (elements[previousIndex + offset] != elements[index + offset]) {
                            repeated = false
                            break
                        }
                    }
                    if (repeated) {
                        // For a,b repeated twelve times, the first a,b is kept frame by frame.
                        // Nine more copies are kept while repeatCount climbs from 1 to 10, and the
                        // last two copies are skipped.
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, trimmed, trimmedSize, length)
                            trimmedSize += length
                            repeatCount++
                        }
                        // Jumping to the block's last frame makes index = nextIndex + 1 land just
                        // after the block, whether or not the block was copied.
                        nextIndex = length - 1 + index
                    }
                }
            }
            if (!repeated) {
                trimmed[trimmedSize] = elements[index]
                trimmedSize++
                repeatCount = 1
            }
            lastIndexes[element] = index
            index = nextIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(trimmed, 0, result, 0, trimmedSize)
        // When nothing was dropped, including for an empty array, the original array is returned
        // instead of the copy.
        @Suppress("UNCHECKED_CAST")
        return if (trimmedSize < elements.size) result as Array<StackTraceElement> else elements
    }

    companion object {
        @JvmField
        var instance: MiscUtils? = null

        @JvmStatic
        fun stringToPath(path: String, normalize: Boolean): Path = path.toPath(normalize)

        @JvmStatic
        fun fileToPath(file: File): Path = stringToPath(file.toString(), false)

        @JvmStatic
        fun toEpochMillis(dateTime: LocalDateTime?): Long {
            // A null date becomes 0L, and fromEpochMillis turns 0 back into null.
            return dateTime?.toDate()?.time ?: 0L
        }

        @JvmStatic
        fun fromEpochMillis(value: Long) : LocalDateTime? {
            if (value == 0L) {
                return null
            }
            return LocalDateTime(value)
        }
    }
}

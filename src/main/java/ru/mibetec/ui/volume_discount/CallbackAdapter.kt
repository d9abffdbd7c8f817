/*
 * Generates strictly increasing decimal ID strings from a clock reading, sharing the last issued
 * value through the atomic TimestampCounter.
 */
package ru.mibetec.ui.volume_discount

import com.posthog.internal.q_2
import timestamps.TimestampCounter

fun q_2?.nextUniqueTimestampId(): String {
    val uniqueTimeNano = (this?.currentTimeMillis() ?: System.currentTimeMillis()) * 1000000L
    var currentValue: Long
    var newValue: Long
    do {
        currentValue = TimestampCounter.lastTimestamp.get()
        // For example, a clock at 5 ms gives 5000000; if the counter already holds 5000000, the
        // result is 5000001.
        newValue = if (uniqueTimeNano > currentValue) uniqueTimeNano else currentValue + 1
    } while (!TimestampCounter.lastTimestamp.compareAndSet(currentValue, newValue))
    return newValue.toString()
}

package app.core.time

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Source of the current time for the app's caches and schedules.
 */
interface Clock2 {
    fun now(): DateTime
    fun now2(): DateTime
    fun today(): LocalDate
}

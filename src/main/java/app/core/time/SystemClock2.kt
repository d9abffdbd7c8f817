/*
 * Supplies Clock2 time as the system time in a settable zone, shifted by a settable offset. now,
 * now2 and today all derive from nowJoda, so changing zone or offset affects each one.
 */
package app.core.time

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate

object SystemClock2 : Clock2 {

    @JvmField
    val instance: SystemClock2 = this

    var zone: DateTimeZone = DateTimeZone.getDefault()
    var offset: Duration = Duration.ZERO

    init {
        // initializes Joda-Time eagerly; the value is unused
        DateTime.now()
    }

    val nowJoda: DateTime get() = DateTime.now(zone) + offset

    val today: LocalDate get() = nowJoda.toLocalDate()

    override fun now(): DateTime = nowJoda

    override fun now2(): DateTime = nowJoda

    override fun today(): LocalDate = today
}

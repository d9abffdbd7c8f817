package io.jaldafen.android.presentation.tickets

import java.util.concurrent.TimeUnit

import ticket.TicketStage

/**
 * Anchored, so only '#' plus exactly six hex digits match; the #RGB and #AARRGGBB forms are
 * rejected.
 */
private val HEX_COLOR_PATTERN = Regex("^#([0-9a-fA-F]{6})$")

/** True for a stage other than [TicketStage.FINAL] when a timestamp is present. */
fun isOpenWithTimestamp(stage: TicketStage, timestamp: Long?): Boolean =
    stage != TicketStage.FINAL && timestamp != null

/** True unless locked, or enabled while the stage is [TicketStage.FINAL]. */
fun isSendable(isEnabled: Boolean, stage: TicketStage?, isLocked: Boolean): Boolean =
    !isLocked && (!isEnabled || stage != TicketStage.FINAL)

/** True for a stage other than [TicketStage.FINAL] that has not been replied to. */
fun isAwaitingReply(stage: TicketStage, isReplied: Boolean): Boolean =
    stage != TicketStage.FINAL && !isReplied

/**
 * Parses a `#RRGGBB` status color for [TicketStage.INTERMEDIATE] into an opaque ARGB Long.
 * Returns null for any other stage or when the value is missing or not a valid color.
 */
fun parseStatusColor(stage: TicketStage, hex: String?): Long? {
    if (stage != TicketStage.INTERMEDIATE || hex == null) return null
    // Trimming first lets padded input such as " #1A2B3C " still match.
    val color = HEX_COLOR_PATTERN.matchEntire(hex.trim()) ?: return null
    // The alpha byte is always forced to FF, e.g. "#1A2B3C" gives 0x1A2B3C or 0xFF000000 =
    // 0xFF1A2B3C.
    return color.groupValues[1].toLong(16) or 0xFF000000L
}

/**
 * Derives a whole-unit [TicketElapsed] from the given elapsed milliseconds (negative counts as zero):
 * minutes from 1 up to 59, hours from 1 up to 23, days from 1 up to 29, months of 30 days from 1.
 */
fun formatElapsed(elapsedMillis: Long): TicketElapsed {
    // Negative input is clamped to zero, so it reports one minute rather than a negative count.
    val millis = elapsedMillis.coerceAtLeast(0L)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val days = TimeUnit.MILLISECONDS.toDays(millis)
    return when {
        // Under one minute still reads as 1, e.g. 30_000 ms gives MINUTES 1 and 90_000 ms also
        // gives MINUTES 1.
        minutes < 60 -> TicketElapsed(TicketElapsedUnit.MINUTES, minutes.coerceAtLeast(1L).toInt())
        hours < 24 -> TicketElapsed(TicketElapsedUnit.HOURS, hours.toInt())
        // Example: 45 days gives days 45, which is not under 30, so the result is MONTHS 45 / 30 =
        // 1.
        days < 30 -> TicketElapsed(TicketElapsedUnit.DAYS, days.toInt())
        else -> TicketElapsed(TicketElapsedUnit.MONTHS, (days / 30).toInt())
    }
}

/** Numeric order of a stage, from 1 for [TicketStage.INITIAL] to 3 for [TicketStage.FINAL]. */
fun getStageOrder(stage: TicketStage): Int = when (stage) {
    // This is an exhaustive when over the enum, so a new TicketStage value will not compile until
    // it is given an order.
    TicketStage.INITIAL -> 1
    TicketStage.INTERMEDIATE -> 2
    TicketStage.FINAL -> 3
}

/**
 * Only an INTERMEDIATE ticket with a blank name gets inProgressLabel; other stages keep the blank
 * name as is.
 */
fun resolveTitle(name: String, stage: TicketStage, inProgressLabel: String): String =
    if (name.isBlank() && stage == TicketStage.INTERMEDIATE) inProgressLabel else name

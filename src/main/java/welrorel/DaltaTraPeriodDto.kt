package welrorel

import P5.b

/**
 * Both bounds are nullable strings; nothing in this class parses the dates.
 */
data class DaltaTraPeriodDto(
    @b("start_datetime")
    val start: String?,

    @b("finish_datetime")
    val end: String?
)

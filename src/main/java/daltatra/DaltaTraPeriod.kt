/*
 * Holds a start and end DateTime; nothing here checks their order.
 */
package daltatra

import org.joda.time.DateTime

public data class DaltaTraPeriod(
    val start: DateTime,
    val end: DateTime
)

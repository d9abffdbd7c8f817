package app.report

/**
 * A report topic the user picks from, by its server id.
 */
data class ReportTopic(val id: Long, val title: String)

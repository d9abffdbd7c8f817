/*
 * Holds a session value together with the date-time it expires.
 */
package app.helpdesk

import org.joda.time.DateTime

data class HelpDeskEddySession(
    val value: String,
    val expirationDateTime: DateTime,
)

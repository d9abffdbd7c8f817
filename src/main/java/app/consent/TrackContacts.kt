/*
 * Optional email and phone values, either of which may be null.
 */
package app.consent

data class TrackContacts(
    val email: String?,
    val phone: String?
)

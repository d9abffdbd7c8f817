/*
 * Holds a single nullable email value for an email edit.
 */
package app.editparams

data class EmailEditParams(
    val email: String?
)

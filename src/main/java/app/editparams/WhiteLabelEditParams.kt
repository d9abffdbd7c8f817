/*
 * Carries a sender name and a confirmation flag that defaults to true.
 */
package app.editparams

data class WhiteLabelEditParams(
    val senderNameForRecipients: String?,
    val areOrderSettingsConfirmed: Boolean = true
)

/*
 * Carries a snackbar message and style from the view model to the fragment. Equality and hash code
 * use both fields, and toString prints with the "ShowSnackbar" prefix.
 */
package ru.mibetec.model.order_notification

import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

public data class ShowSnackbarEffect(
    public val message: String,
    public val style: SnackbarStyle
) {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ShowSnackbarEffect) {
            return false
        }
        if (!(message == other.message)) {
            return false
        }
        return style == other.style
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // Combining the message hash with the style hash keeps hashCode consistent with equals,
        // which compares the same two fields.
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowSnackbar(message=" + message + ", style=" + style + ')'
    }
}

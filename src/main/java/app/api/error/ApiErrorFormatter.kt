package app.api.error

import app.localization.Strings

/** The text shown for a server error code: its translation, else the bundled string of that name. */
object ApiErrorFormatter {
    fun format(error: RawApiErrorCode, strings: Strings): String = strings.getErrorMessage(error.rawCode)
}

fun RawApiErrorCode.toMessage(strings: Strings): String = ApiErrorFormatter.format(this, strings)

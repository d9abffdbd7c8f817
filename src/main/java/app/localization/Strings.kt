package app.localization

import android.text.SpannableStringBuilder

/** The app's texts: server translations first, then the bundled string resources. */
interface Strings {

    fun getErrorMessage(errorCode: String): String

    fun getParameterErrorMessage(parameterErrorCode: String): String

    /** The string with each "{name}" placeholder replaced by its argument, HTML markup applied. */
    fun formatSpannable(stringResourceId: Int, namedArguments: Map<String, CharSequence>): SpannableStringBuilder

    fun getString(stringResourceId: Int): String

    operator fun get(stringResourceId: Int): String = getString(stringResourceId)

    /** The string with each "{name}" placeholder replaced by its argument. */
    fun formatString(stringResourceId: Int, namedArguments: Map<String, String>): String

    fun formatString(id: Int, vararg namedArguments: Pair<String, String>): String = formatString(id, namedArguments.toMap())

    /** The translation or string resource of that name, or null when neither exists. */
    fun findString(translationName: String): String?
}

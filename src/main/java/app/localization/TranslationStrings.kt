/*
 * Resolves user-facing text from server translations held by TranslationsProvider. It falls back
 * to Android string resources loaded for the locale given at construction. Each lookup scans the
 * current translation list for a matching code. The two error-message methods add fixed mappings
 * for known error types, then try a resource named after the code, and log a non-fatal when none
 * exists. The formatting methods build on getString and fill {name} placeholders.
 */
package app.localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.SpannableStringBuilder
import app.api.error.ApiErrorTypeResolver
import app.api.error.ApiParameterErrorTypeResolver
import app.translations.TranslationsProvider
import ru.mibetec.base.R
import ru.mibetec.base.utils.fromHtml
import ru.mibetec.base.utils.recordNonFatal
import java.util.Locale

class TranslationStrings(
    private val translations: TranslationsProvider,
    private val context: Context,
    locale: Locale,
) : Strings {

    private val resources: Resources

    private val packageName: String = context.packageName

    init {
        // Fallback strings come from this locale-specific configuration, not the device locale;
        // copying it first leaves the context's own configuration unchanged.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        resources = context.createConfigurationContext(config).resources
    }

    override fun getErrorMessage(errorCode: String): String {
        val contextDependentString = translations
            .getTranslations()
            .firstOrNull {
                // Codes match ignoring case here, and a blank or missing value falls through to
                // the mappings below.
                it.code.equals(errorCode, true)
            }?.value

        if (!contextDependentString.isNullOrBlank()) return contextDependentString

        // Error types are matched by their position in the ApiErrorType enum
        val stringId = when (ApiErrorTypeResolver.fromRawCode(errorCode).ordinal) {
            14 -> R.string.err_network_offline
            16 -> R.string.err_user_action_needed
            18 -> R.string.err_connection_timeout
            13 -> R.string.err_safety_check_low_score
            9 -> R.string.err_verification_code_attempts
            else -> resources.getIdentifier(errorCode.lowercase(), "string", packageName)
        }
        // A code with no resource, such as "Foo_Bar" finding no foo_bar string, yields 0, so the
        // raw code itself is returned and logged.
        if (stringId != 0) {
            return resources.getString(stringId)
        } else {
            recordNonFatal(Exception("Unknown error code: $errorCode"))
            return errorCode
        }
    }

    override fun getParameterErrorMessage(parameterErrorCode: String): String {
        val contextDependentString = translations
            .getTranslations()
            .firstOrNull {
                // Here the match is exact, and the resource fallback below keeps the code's case.
                it.code == parameterErrorCode
            }?.value

        if (!contextDependentString.isNullOrBlank()) return contextDependentString

        // Error types are matched by their position in the ApiParameterErrorType enum
        val stringId = when (ApiParameterErrorTypeResolver.fromCode(parameterErrorCode).ordinal) {
            21 -> R.string.err_invalid_field
            42 -> R.string.err_required_field
            11 -> R.string.err_shorter_than_2
            12 -> R.string.err_shorter_than_2_to_255
            10 -> R.string.err_shorter_than_0_to_255
            1, 2, 53 -> R.string.err_wrong_format
            else -> resources.getIdentifier(
                parameterErrorCode,
                "string",
                packageName
            )
        }
        if (stringId != 0) {
            return resources.getString(stringId)
        } else {
            recordNonFatal(Exception("Unknown parameter error code: $parameterErrorCode"))
            return parameterErrorCode
        }
    }

    override fun formatSpannable(
        stringResourceId: Int,
        namedArguments: Map<String, CharSequence>,
    ): SpannableStringBuilder {
        val stringResource = getString(stringResourceId)
        // The resource is parsed as HTML first, so replacements keep the surrounding spans.
        val str = SpannableStringBuilder(stringResource.fromHtml())
        namedArguments.forEach { (name, value) ->
            val namePlaceholder = "{$name}"
            var pos = str.indexOf(namePlaceholder)
            while (pos >= 0) {
                str.replace(pos, pos + namePlaceholder.length, value)
                // Searching resumes after the inserted value, so a value containing its own
                // placeholder is not expanded again: "{a}-{a}" with a = "x" becomes "x-{a}", then
                // "x-x".
                pos = str.indexOf(namePlaceholder, pos + value.length)
            }
        }
        return str
    }

    override fun getString(stringResourceId: Int): String {
        // Translations are keyed by resource entry name, so R.string.ok looks for the code "ok";
        // blank values count as missing.
        val stringResource = resources.getResourceEntryName(stringResourceId)
        return translations.getTranslations().firstOrNull { it.code == stringResource }?.value?.let { string ->
            if (string.isNotBlank()) string else null
        } ?: run {
            resources.getString(stringResourceId)
        }
    }

    override fun formatString(
        stringResourceId: Int,
        namedArguments: Map<String, String>,
    ): String {
        var string = getString(stringResourceId)
        namedArguments.forEach { (name, value) ->
            val namePlaceholder = "{$name}"
            // Placeholders match ignoring case, so {Name} is filled from the key "name".
            string = string.replace(namePlaceholder, value, true)
        }
        return string
    }

    override fun findString(translationName: String): String? {
        // Unlike getString, a blank translation is returned as is; null means neither a
        // translation nor a resource exists.
        return translations.getTranslations().firstOrNull { it.code == translationName }?.value ?: run {
            val id =
                resources.getIdentifier(translationName, "string", context.packageName)
            if (id != 0) {
                resources.getString(id)
            } else {
                null
            }
        }
    }
}

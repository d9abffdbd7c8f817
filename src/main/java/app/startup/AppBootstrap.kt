/*
 * Builds the app's JsonStorage from its backing file, and turns raw template text into HTML-styled
 * text. Storage loading is a companion function that reads, decodes and wraps the file. Whitespace
 * restoration is a separate instance method.
 */
package app.startup

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.talledor.base.jsonstorage.AppCoroutineScope
import com.talledor.base.jsonstorage.JsonFileWriter
import com.talledor.base.jsonstorage.JsonSection
import com.talledor.base.jsonstorage.JsonStorage
import java.io.FileInputStream
import kotlin.text.Charsets
import jsonutil.toPlainValue
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import ru.mibetec.base.utils.fromHtml2

/**
 * Loads the app's JSON storage and formats template HTML; as a module object it only picks the
 * payment-method picker's presenter factory.
 */
class AppBootstrap {

    companion object {
        /**
         * Reads the whole file as UTF-8 and decodes its top-level JSON object into plain values.
         * It then wraps the result in a JsonStorage that uses the given writer and a new coroutine
         * scope.
         */
        fun loadJsonStorage(jsonFileAccess: JsonFileWriter): JsonStorage {
            val scope = AppCoroutineScope()
            val rawDataAccess = jsonFileAccess.rawDataAccess
            // The existence check, the file creation and the read all run under the rawDataAccess
            // lock, so they cannot interleave with other code that synchronizes on that object.
            val jsonString = synchronized(rawDataAccess) {
                val file = rawDataAccess.storageFile
                // The backing file is created empty on first access
                if (!file.exists()) {
                    file.parentFile?.mkdirs()
                    file.createNewFile()
                }
                FileInputStream(rawDataAccess.storageFile).use { String(it.readBytes(), Charsets.UTF_8) }
            }.takeIf { it.isNotBlank() }
            // Blank file content becomes null and yields an empty map; invalid JSON, or a root
            // that is not an object, makes decodeFromString throw.
            @Suppress("UNCHECKED_CAST")
            val storageMap: Map<String, Any> = jsonString
                ?.let {
                    // Entries whose value converts to null are dropped, which is what lets the
                    // unchecked cast to Map<String, Any> hold.
                    Json.decodeFromString(
                        MapSerializer(String.serializer(), JsonElement.serializer()),
                        it
                    ).map { item ->
                        item.key to item.value.toPlainValue()
                    }
                        .filter { item ->
                            item.second != null
                        }
                        .toMap() as Map<String, Any>
                }
                ?: emptyMap()

            val jsonField = JsonSection(storageMap)
            // The section is created before the storage, so its parent link can only be set once
            // the storage exists.
            return JsonStorage(jsonFileAccess, scope, jsonField).apply {
                jsonField.parent = this
            }
        }
    }

    // Keeps the leading and trailing whitespace of the raw text that the HTML conversion changed
    fun normalizeWhitespace(raw: String): Spanned {
        // Newlines become <br/> so that line breaks survive the HTML conversion instead of
        // collapsing into spaces.
        val notHtml = raw.replace("\n", "<br/>")
        val fromHtml = notHtml.fromHtml2()

        val regex = "\\s+".toRegex()
        // A whitespace run counts as leading only if the first match starts at index 0, and as
        // trailing only if the last match ends at the final index; otherwise the value is null.
        val nonHtmlIsLeadingWhitespace = regex.findAll(raw).firstOrNull()?.takeIf { it.range.first == 0 }?.value
        val htmlLeadingWhitespace = regex.findAll(fromHtml).firstOrNull()?.takeIf { it.range.first == 0 }?.value
        val nonHtmlIsTrailingWhitespace = regex.findAll(raw).lastOrNull()?.takeIf { it.range.endInclusive == raw.length - 1 }?.value
        val htmlTrailingWhitespace = regex.findAll(fromHtml).lastOrNull()?.takeIf { it.range.endInclusive == fromHtml.length - 1 }?.value

        return if (nonHtmlIsLeadingWhitespace == htmlLeadingWhitespace && nonHtmlIsTrailingWhitespace == htmlTrailingWhitespace) {
            fromHtml
        } else {
            // Example: raw "  Hi " converts to "Hi", so leading "  " is compared with null and
            // trailing " " with null. The builder then inserts "  " at 0 and appends " ", giving "
            // Hi " with the HTML spans kept.
            SpannableStringBuilder(fromHtml).apply {
                if (nonHtmlIsLeadingWhitespace != htmlLeadingWhitespace) {
                    insert(0, nonHtmlIsLeadingWhitespace)
                }
                if (nonHtmlIsTrailingWhitespace != htmlTrailingWhitespace) {
                    append(nonHtmlIsTrailingWhitespace.orEmpty())
                }
            }
        }
    }
}

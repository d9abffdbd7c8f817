/*
 * Filters log entries against two level thresholds and formats each one into a single-line string.
 * Lines go to an in-memory buffer of recent lines, a queued file append, and AppUtilsHelper.
 * Callers go through logFields, which drops an entry early when neither threshold passes;
 * writeEntry then checks each threshold separately. A level passes when its ordinal is at or below
 * the threshold's ordinal.
 */
package sdklog

import app.logging2.SdkLogEntry
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SdkLogger {

    @Volatile var defaultLevel: SdkLogLevel = SdkLogLevel.INFO
    @Volatile var minLevel: SdkLogLevel = SdkLogLevel.NONE
    val writer = AppUtilsHelper(15)

    /**
     * Each thread gets its own formatter because SimpleDateFormat is not thread-safe.
     */
    val dateFormat: ThreadLocal<SimpleDateFormat> =
        ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US) }

    fun debug(tag: String, message: String) {
        logFields(SdkLogLevel.DEBUG, SdkLogCategory.GENERAL, tag, message)
    }

    fun error(tag: String, message: String, throwable: Throwable?) {
        logFields(SdkLogLevel.ERROR, SdkLogCategory.GENERAL, tag, message, throwable)
    }

    /** Buffers the formatted line, queues it for the log file and forwards the entry to [writer]. */
    fun writeEntry(entry: SdkLogEntry) {
        if (isDebugLoggable(entry.level)) {
            val timestamp = dateFormat.get()!!.format(Date(entry.timestampMs))
            val levelChar = entry.level.name.first()
            val categoryPrefix =
                if (entry.category == SdkLogCategory.GENERAL) ""
                else "[${entry.category.name}] "
            val throwableSuffix = entry.throwable?.let { " | ${it.javaClass.simpleName}: ${it.message}" } ?: ""
            val line = "$timestamp $levelChar $categoryPrefix${entry.tag}: ${entry.message}$throwableSuffix"
                .replace('\n', ' ')
            synchronized(SdkLogStore.lock) {
                SdkLogStore.lines.addLast(line)
                // Keeps at most 100 recent lines, dropping the oldest first; the lock guards
                // concurrent writers.
                while (SdkLogStore.lines.size > 100) SdkLogStore.lines.removeFirst()
            }
            val file = SdkLogStore.file
            // The file append is queued on SdkLogStore's executor only when a file has been set.
            if (file != null) SdkLogStore.executor.execute(LogFileAppendTask(file, line))
        }
        if (isFileLoggable(entry.level)) {
            runCatching { AppUtilsHelper.logEntry(entry) }
        }
    }

    fun isDebugLoggable(level: SdkLogLevel): Boolean =
        level != SdkLogLevel.NONE && level.ordinal <= defaultLevel.ordinal

    /**
     * NONE on either side disables this path; for example, a minLevel of NONE rejects every level
     * whatever its ordinal.
     */
    fun isFileLoggable(level: SdkLogLevel): Boolean =
        level != SdkLogLevel.NONE && minLevel != SdkLogLevel.NONE && level.ordinal <= minLevel.ordinal

    @JvmStatic
    fun log(level: SdkLogLevel, category: SdkLogCategory, tag: String, message: String) {
        logFields(level, category, tag, message)
    }

    fun logFields(
        level: SdkLogLevel,
        category: SdkLogCategory,
        tag: String,
        message: String,
        throwable: Throwable? = null,
        fields: Map<String, Any?> = emptyMap(),
    ) {
        if (!isFileLoggable(level) && !isDebugLoggable(level)) return
        writeEntry(SdkLogEntry(System.currentTimeMillis(), level, category, tag, message, fields, throwable))
    }
}

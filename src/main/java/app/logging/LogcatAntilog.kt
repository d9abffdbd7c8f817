/*
 * Writes log calls to Logcat and, when a FileAntilog is given, also passes them to it. The message
 * is built the same way as in the file logger. Messages of up to 4000 characters go out in one
 * call. Longer ones are split on newlines and then into 4000-character chunks, so no single Logcat
 * call carries more.
 */
package app.logging

import android.util.Log
import antilog.Antilog
import io.github.aakira.napier.LogLevel
import java.io.PrintWriter
import java.io.StringWriter

class LogcatAntilog(
    val fileAntilog: FileAntilog?
) : Antilog() {

    companion object {

        @JvmStatic
        fun toAndroidPriority(level: LogLevel): Int = when (level) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARNING -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
            LogLevel.ASSERT -> Log.ASSERT
        }
    }

    override fun log(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
        // The file logger gets the raw arguments before any early return below.
        fileAntilog?.log(priority, tag, throwable, message)
        val safeTag = tag ?: "Client"
        val safeMessage = (message ?: throwable?.stackTraceToText() ?: return)
            .let {
                if (throwable != null && message != null) {
                    "$message\n${throwable.stackTraceToText()}"
                } else {
                    it
                }
            }

        // A length below 4001 means at most 4000 characters.
        if (safeMessage.length < 4001) {
            if (priority == LogLevel.ASSERT) {
                // ASSERT goes to Log.wtf instead of Log.println.
                Log.wtf(safeTag, safeMessage)
            } else {
                Log.println(toAndroidPriority(priority), safeTag, safeMessage)
            }
            return
        }

        // Long messages are split by line, then each line into chunks of 4000 characters
        safeMessage.split('\n')
            .map { line -> line.chunked(4000) }
            .flatten()
            .forEach { line ->
                if (toAndroidPriority(priority) == Log.ASSERT) {
                    Log.wtf(safeTag, line)
                } else {
                    Log.println(toAndroidPriority(priority), safeTag, line)
                }
            }
    }
}

/**
 * This helper is private to the file, so this file has its own copy of it.
 */
private fun Throwable.stackTraceToText(): String {
    val writer = StringWriter(256)
    val printWriter = PrintWriter(writer, false)
    printStackTrace(printWriter)
    printWriter.flush()
    return writer.toString()
}

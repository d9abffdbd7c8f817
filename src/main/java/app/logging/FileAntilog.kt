/*
 * Appends log entries to a LogFile. Each call first resolves a tag, taking the given one or
 * deriving one from the call stack, and then builds the text from the message and the throwable's
 * stack trace. The append itself is queued on a single-thread scheduler, so file writes run one at
 * a time off the caller's thread. createLogZip exposes zipping the same file through
 * LogFileResolver.
 */
package app.logging

import antilog.Antilog
import io.github.aakira.napier.LogLevel
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern
import logfile.LogFile

/**
 * An [Antilog] implementation that writes log entries to a file under [logPath].
 */
class FileAntilog(logPath: String) : Antilog(), LogFileResolver {

    /**
     * Schedulers.single() is backed by one thread, so queued appends run in submission order.
     */
    val scheduler: Scheduler = Schedulers.single()

    val fileWriter = LogFile(logPath)
    /**
     * logFile refers to the same LogFile object as fileWriter.
     */
    val logFile = fileWriter

    override fun createLogZip(): String = logFile.createZip()

    override fun log(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
        // identify caller class for tag
        val resolvedTag = tag ?: Thread.currentThread().stackTrace.let {
            // A stack of 10 or fewer frames has no index 10, so the tag falls back to an
            // underscore.
            if (it.size <= 10) {
                "_"
            } else {
                // Take the element at index 10 of the stack, then strip off
                // anonymous class suffixes (e.g. $1) and the package name
                it[10].run {
                    className.let {
                        // Example: class com.x.Foo$1$2 with method run. The regex strips $1$2 to
                        // give com.x.Foo, the cut after the last dot gives Foo, and the tag
                        // becomes Foo$run.
                        Pattern.compile("(\\$\\d+)+$").matcher(it).let {
                            if (it.find()) it.replaceAll("") else className
                        }
                    }.substring(className.lastIndexOf('.') + 1) + "$" + methodName
                }
            }
        }

        // If both message and throwable are null, nothing is logged.
        val resolvedMessage = ((message ?: throwable?.stackTraceToText()) ?: return)
            .let {
                if (throwable != null && message != null) {
                    "$message\n${throwable.stackTraceToText()}"
                } else {
                    it
                }
            }

        // The tag and message are computed on the caller's thread, so only the file append is
        // deferred.
        scheduler.scheduleDirect {
            logFile.logDateAndLevel(priority).append(resolvedTag)
                .append(" ")
                .append(resolvedMessage)
        }
    }
}

/**
 * The writer is flushed before reading, so no buffered output is lost from the returned text.
 */
private fun Throwable.stackTraceToText(): String {
    val writer = StringWriter(256)
    val printWriter = PrintWriter(writer, false)
    printStackTrace(printWriter)
    printWriter.flush()
    return writer.toString()
}

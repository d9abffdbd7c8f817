/*
 * Each public function sets a level and then calls write. The message lambda is invoked and turned
 * into a string before write runs, so it is evaluated even when no writer is registered. A null
 * result is passed on as a null message.
 */
package logging

import io.github.aakira.napier.LogLevel

/**
 * The app's logger: each call builds its message and hands it, with its level, tag and error, to
 * every destination in [LogRegistry.writers].
 */
object Logger {

    @JvmStatic
    fun write(level: LogLevel, tag: String?, error: Throwable?, message: String?) {
        // The registry is a copy-on-write list, so this loop walks a snapshot, and a writer added
        // meanwhile misses this message.
        LogRegistry.writers.forEach { it.log(level, tag, error, message) }
    }

    @JvmStatic
    fun log(tag: String?, message: () -> Any?) = write(LogLevel.DEBUG, tag, null, message()?.toString())

    @JvmStatic
    fun debug(tag: String? = null, msg: () -> Any?) = write(LogLevel.DEBUG, tag, null, msg()?.toString())

    @JvmStatic
    fun d(message: String) = write(LogLevel.DEBUG, null, null, message)

    @JvmStatic
    fun d(tag: String?, message: () -> Any?) = write(LogLevel.DEBUG, tag, null, message()?.toString())

    @JvmStatic
    fun d(error: Throwable? = null, tag: String? = null, message: () -> Any?) =
        write(LogLevel.DEBUG, tag, error, message()?.toString())

    @JvmStatic
    fun info(tag: String? = null, message: () -> Any?) = write(LogLevel.INFO, tag, null, message()?.toString())

    @JvmStatic
    fun i(typedMessage: () -> Any?) = write(LogLevel.INFO, null, null, typedMessage()?.toString())

    @JvmStatic
    fun warning(error: Throwable? = null, tag: String? = null, message: () -> Any?) =
        write(LogLevel.WARNING, tag, error, message()?.toString())

    /**
     * Unlike the others, the message here is optional; with none, writers get only the level, tag
     * and error.
     */
    @JvmStatic
    fun w(error: Throwable? = null, tag: String? = null, message: (() -> Any?)? = null) =
        write(LogLevel.WARNING, tag, error, message?.invoke()?.toString())

    @JvmStatic
    fun error(error: Throwable? = null, tag: String? = null, message: () -> Any?) =
        write(LogLevel.ERROR, tag, error, message()?.toString())

    @JvmStatic
    fun logError(error: Throwable? = null, tag: String? = null, message: () -> Any?) =
        write(LogLevel.ERROR, tag, error, message()?.toString())

    /**
     * Differs from error only in taking no tag, so writers always get a null tag.
     */
    @JvmStatic
    fun e(e: Throwable? = null, typedMessage: () -> Any?) = write(LogLevel.ERROR, null, e, typedMessage()?.toString())
}

/** Logs [error] with the message at error level. */
fun logError(error: Throwable?, message: () -> Any?) = Logger.error(error, null, message)

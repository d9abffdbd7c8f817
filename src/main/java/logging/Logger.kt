package logging

import io.github.aakira.napier.LogLevel

/**
 * The app's logger: each call builds its message and hands it, with its level, tag and error, to
 * every destination in [LogRegistry.writers].
 */
object Logger {

    @JvmStatic
    fun write(level: LogLevel, tag: String?, error: Throwable?, message: String?) {
        LogRegistry.writers.forEach { it.log(level, tag, error, message) }
    }

    @JvmStatic
    fun log(tag: String?, message: () -> String) = write(LogLevel.DEBUG, tag, null, message())

    @JvmStatic
    fun debug(tag: String? = null, msg: () -> String) = write(LogLevel.DEBUG, tag, null, msg())

    @JvmStatic
    fun d(message: String) = write(LogLevel.DEBUG, null, null, message)

    @JvmStatic
    fun d(tag: String?, message: () -> String) = write(LogLevel.DEBUG, tag, null, message())

    @JvmStatic
    fun d(error: Throwable? = null, tag: String? = null, message: () -> String) =
        write(LogLevel.DEBUG, tag, error, message())

    @JvmStatic
    fun info(tag: String? = null, message: () -> String) = write(LogLevel.INFO, tag, null, message())

    @JvmStatic
    fun i(typedMessage: () -> String) = write(LogLevel.INFO, null, null, typedMessage())

    @JvmStatic
    fun warning(error: Throwable? = null, tag: String? = null, message: () -> String) =
        write(LogLevel.WARNING, tag, error, message())

    @JvmStatic
    fun w(error: Throwable? = null, tag: String? = null, message: (() -> String)? = null) =
        write(LogLevel.WARNING, tag, error, message?.invoke())

    @JvmStatic
    fun error(error: Throwable? = null, tag: String? = null, message: () -> String) =
        write(LogLevel.ERROR, tag, error, message())

    @JvmStatic
    fun logError(error: Throwable? = null, tag: String? = null, message: () -> String) =
        write(LogLevel.ERROR, tag, error, message())

    @JvmStatic
    fun e(e: Throwable? = null, typedMessage: () -> String) = write(LogLevel.ERROR, null, e, typedMessage())
}

/** Logs [error] with the message at error level. */
fun logError(error: Throwable?, message: () -> String) = Logger.error(error, null, message)

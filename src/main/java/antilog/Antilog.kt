package antilog

import io.github.aakira.napier.LogLevel

/**
 * A log destination (logcat, the log file): [logging.Logger] hands every entry to each one
 * registered in [logging.LogRegistry.writers].
 */
abstract class Antilog {

    abstract fun log(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?)
}

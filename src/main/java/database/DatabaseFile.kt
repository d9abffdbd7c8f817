/*
 * Wraps a database file with an optional mutable timestamp, and exposes two process-wide flags.
 */
package database

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import storage.DatabaseContract

class DatabaseFile(val dbFile: File): DatabaseContract {
    var timestamp: Long? = null

    /**
     * These AtomicBoolean flags live in the companion, so all instances share them. Each starts
     * false.
     */
    companion object {
        @JvmField
        val initialized = AtomicBoolean(false)

        @JvmField
        val opened = AtomicBoolean(false)
    }
}

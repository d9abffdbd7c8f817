/*
 * Wraps the root section as a key-value store and turns every change the section reports into a
 * file write of the whole tree. Each change cancels the pending write and launches a new one on a
 * private single-thread dispatcher, so a burst of changes collapses into fewer writes and file
 * writes run one at a time. flush drops any pending write and writes synchronously on the calling
 * thread. Reads and writes otherwise pass straight to the root section.
 */
package com.talledor.base.jsonstorage

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

class JsonStorage(
    private val jsonFileAccess: JsonFileWriter,
    private val mainScope: AppCoroutineScope,
    private val delegate: JsonSection
) : KeyValueStorage, StorageSink, CoroutineScope {

    init {
        // Makes the root section report its changes here, which is what starts the file writes.
        delegate.parent = this
    }

    /**
     * A single-thread dispatcher used only for file writes, so queued writes never run at the same
     * time.
     */
    override val coroutineContext: CoroutineContext =
        (Executors.newSingleThreadExecutor().asCoroutineDispatcher() as CoroutineContext)

    override fun putStringList(items: List<String>?) {
        delegate.putStringList(items)
    }

    override fun getBoolean(key: String): Boolean? {
        return delegate.getBoolean(key)
    }

    override fun putInt(value: Int, key: String) {
        delegate.putInt(value, key)
    }

    override fun contains(key: String): Boolean {
        return delegate.contains(key)
    }

    override fun getJson(key: String): String? {
        return delegate.getJson(key)
    }

    override fun getInt(key: String): Int {
        return delegate.getInt(key)
    }

    override fun getInteger(key: String): Int? {
        return delegate.getInteger(key)
    }

    override fun putDouble(key: String, value: Double) {
        delegate.putDouble(key, value)
    }

    override fun isStored(key: String): Boolean {
        return delegate.isStored(key)
    }

    override fun getSection(name: String): JsonSection {
        return delegate.getSection(name)
    }

    override fun putBoolean(
        key: String,
        value: Boolean
    ) {
        delegate.putBoolean(key, value)
    }

    override fun getString(key: String, default: String): String {
        return delegate.getString(key, default)
    }

    override fun writeing(
        value: Any?,
        childKey: String,
        key: String
    ) {
        synchronized(this) {
            Log.d(
                "TAG",
                "scheduleWrite: " + writeJob?.isActive
            )
            // Cancelling drops only a write that hasn't started; a blocking write that is already
            // running is not interrupted. Whatever changed, the whole root map is written.
            writeJob?.cancel()

            // Replaces any pending write with a new one
            writeJob = mainScope.launch {
                withContext(this@JsonStorage.coroutineContext) {
                    jsonFileAccess.write(delegate.values)
                }
            }
        }
    }

    private var writeJob: Job? = null

    /**
     * Clears the pending job under the same lock that writeing uses, then writes on the caller's
     * thread outside that lock.
     */
    override fun flush() {
        synchronized(this) {
            writeJob?.cancel()
            writeJob = null
        }
        val data = delegate.values
        jsonFileAccess.write(data)
    }

    override fun getLong(key: String): Long {
        return delegate.getLong(key)
    }

    override fun putLong(key: String, value: Long) {
        delegate.putLong(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        delegate.putFloat(key, value)
    }

    override fun putString(key: String, value: String) {
        delegate.putString(key, value)
    }

    override fun remove(key: String) {
        delegate.remove(key)
    }
}

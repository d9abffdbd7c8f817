/*
 * Bundles several unrelated interface implementations in one class: a disk cache that keeps
 * nothing, a temporal query whose result depends on kind, a lazily created shared
 * ConversationRepository, and a stack-trace trimmer. Only queryFrom reads kind; the other members
 * behave the same for every instance.
 */
package com.zenberel.delivery.client.payment_system_ui

import com.bumptech.glide.load.engine.cache.DiskCache as FileCache
import com.bumptech.glide.load.engine.cache.DiskCache.Writer as e_2
import java.io.File
import java.util.concurrent.TimeUnit
import com.bumptech.glide.load.Key as CacheKey
import org.json.JSONArray
import org.json.JSONException
import org.threeten.bp.DayOfWeek
import org.threeten.bp.MonthDay
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.ZoneId as j_2
import stacktrace.StackTraceTrimmer

open class MultiUseHelper(val kind: Int) : FileCache, TemporalQuery<Any?>, StackTraceTrimmer {

    // showNotificationDetails is an extension of this companion (NotificationDetailsLauncher.kt).
    companion object {
    }

    // Nothing is stored.
    override fun put(key: CacheKey, value: e_2) {}

    /**
     * Every lookup is a miss, since put keeps nothing.
     */
    override fun get(key: CacheKey): File? {
        return null
    }

    override fun delete(key: CacheKey) {}

    override fun clear() {}

    override fun queryFrom(temporal: TemporalAccessor): Any? {
        // Kinds 18 to 20 throw from their from methods when the temporal lacks the needed fields.
        // Any other kind returns the zone ID, or null when none is present.
        return when (kind) {
            18 -> DayOfWeek.from(temporal)
            19 -> MonthDay.from(temporal)
            20 -> ZoneOffset.from(temporal)
            else -> temporal.query(TemporalQueries.zoneId()) as j_2?
        }
    }

    fun getInstance(): io.jaldafen.android.data.repositories.ConversationRepository {
        val instance = io.jaldafen.android.data.repositories.ConversationRepository.instance
        if (instance != null) {
            return instance
        }
        // The check is repeated under the class lock, so a thread that waited here reuses the
        // instance created by the previous holder instead of making a second one.
        synchronized(io.jaldafen.android.data.repositories.ConversationRepository::class.java) {
            var created = io.jaldafen.android.data.repositories.ConversationRepository.instance
            if (created == null) {
                created = io.jaldafen.android.data.repositories.ConversationRepository()
                io.jaldafen.android.data.repositories.ConversationRepository.instance = created
            }
            return created
        }
    }

    // Keeps the first and the last 512 frames of traces longer than 1024.
    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        // For 1500 frames this copies indices 988 to 1499 after the first 512. A trace of exactly
        // 1024 frames was already returned unchanged above.
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }
}

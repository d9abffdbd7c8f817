/*
 * Opens storage.json through AppBootstrap.loadJsonStorage with a file writer, changes sections,
 * then opens the same file again as a restart would and checks what came back. Writes reach the
 * file either on flush or on their own after a short delay, and a read of an absent key that
 * yields a default also stores that default.
 */
package com.talledor.base.jsonstorage

import android.os.Looper
import app.startup.AppBootstrap
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's storage.json: sections written through to the file and read back on the next start. */
@RunWith(RobolectricTestRunner::class)
class JsonStorageTest {
    /**
     * A fresh temp directory per test instance; the files subdirectory under it does not exist
     * yet.
     */
    private val file = File(Files.createTempDirectory("storage").toFile(), "files/storage.json")

    private fun open() = AppBootstrap.loadJsonStorage(JsonFileWriter(StorageFile(file)))

    @Test
    fun nestedSectionsSurviveARestartWithTheirTypesAndRemovalsAndDefaultsAreStored() {
        val storage = open()
        val events = storage.getSection("analytics_model").getSection("fired_events")
        // Five billion exceeds the Int range, so reading it back proves the value kept its long
        // type.
        events.putLong("first_order_created", 5_000_000_000L)
        events.putBoolean("client_first_visit", true)
        events.putString("suggested_country_code", "ru")
        events.remove("suggested_country_code")
        // Reading an absent int gives 0 and, as the reopened storage shows, stores it; getString
        // with a default stores "RU" the same way.
        assertEquals(0, storage.getSection("tips_ui").getInt("shown"))
        assertEquals("RU", storage.getString("country", "RU"))
        storage.flush()

        val reopened = open()
        val firedEvents = reopened.getSection("analytics_model").getSection("fired_events")
        assertEquals(5_000_000_000L, firedEvents.getLong("first_order_created"))
        assertEquals(true, firedEvents.getBoolean("client_first_visit"))
        assertFalse(firedEvents.isStored("suggested_country_code"))
        assertTrue(reopened.getSection("tips_ui").isStored("shown"))
        assertEquals("RU", reopened.getJson("country"))
    }

    @Test
    fun aChangeIsWrittenWithoutFlushAndAKeyListKeepsOnlyItsKeys() {
        val storage = open()
        val section = storage.getSection("recorded_properties")
        section.putInt(7, "region_id")
        section.putString("utm_source", "mail")
        section.putString("store", "google")
        // Keeps only the listed keys, so utm_source is dropped while region_id and store remain.
        section.putStringList(listOf("region_id", "store"))
        // No flush here: waits up to 200 times 10 ms, idling the main looper, for the write to
        // reach the file.
        for (attempt in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (file.readText().contains("google")) break
            Thread.sleep(10)
        }
        val stored = open().getSection("recorded_properties")
        assertEquals(7, stored.getInteger("region_id"))
        assertEquals("google", stored.getJson("store"))
        assertNull(stored.getJson("utm_source"))
    }

    @Test
    fun aFlagReadCountsAsFalseAndAStoredOptionalIsRemovedBySettingNull() {
        val storage = open().getSection("prefs")
        val changes = mutableListOf<Pair<Boolean, Boolean>>()
        // The listener receives the old and new value on each set; an unread flag counts as false,
        // so the first set reports false to true.
        val flag = KeyedStorageProperty<Boolean>(storage, "onboardingShown") { old, new -> changes += old to new }
        assertFalse(flag.getValue("onboardingShown"))
        flag.setValue(true, "onboardingShown")
        assertTrue(flag.getValue("onboardingShown"))
        assertEquals(listOf(false to true), changes)

        val versionCode = TypedStorageProperty<Int>(storage, TypedStorageProperty.KIND_LAST_PROMPT_VERSION_CODE)
        assertNull(versionCode.getValue(versionCode.key))
        versionCode.setValue(2370, versionCode.key)
        assertEquals(2370, storage.getInteger("lastPromptVersionCode"))
        // Setting null removes the key instead of storing a null.
        versionCode.setValue(null, versionCode.key)
        assertFalse(storage.isStored("lastPromptVersionCode"))
    }
}

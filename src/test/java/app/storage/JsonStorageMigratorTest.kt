/*
 * Tests JsonStorageMigrator, which copies values from SharedPreferences files, opened as JSON
 * sections, into sections of a JSON storage root. moveKeys keeps each key's name, while
 * moveEntries stores each value under its mapped name. A moved value is removed from the source,
 * but a value the target already holds is never overwritten, and the source keeps it then.
 */
package app.storage

import android.content.Context
import com.talledor.base.jsonstorage.JsonSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JsonStorageMigratorTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun oldPreferencesMoveIntoTheJsonStorage() {
        // commit writes synchronously, so openPreferences sees the values.
        context.getSharedPreferences("firebase_config", 0).edit().putString("last_config_updated_version", "1.2").commit()
        context.getSharedPreferences("tipPopup", 0).edit().putBoolean("activeTabPopupShowed", true).commit()
        context.getSharedPreferences("analytics", 0).edit().putInt("property_region_id", 7)
            .putLong("first_order_created", 5_000_000_000L).commit()
        val root = JsonSection(emptyMap())

        JsonStorageMigrator.moveEntries(
            JsonStorageMigrator.openPreferences(context, "firebase_config"), root.getSection("appconfig_model"),
            mapOf("last_config_updated_version" to "lastFirebaseConfigUpdateAppVersion")
        )
        // completedTabPopupShowed is absent from the source, so nothing is stored for it.
        JsonStorageMigrator.moveKeys(
            JsonStorageMigrator.openPreferences(context, "tipPopup"), root.getSection("tips_ui"),
            listOf("activeTabPopupShowed", "completedTabPopupShowed")
        )
        val analytics = JsonStorageMigrator.openPreferences(context, "analytics")
        JsonStorageMigrator.moveKeys(analytics, root.getSection("fired_events"), listOf("first_order_created"))
        // The same opened analytics section feeds two different target sections.
        JsonStorageMigrator.moveEntries(analytics, root.getSection("recorded_properties"), mapOf("property_region_id" to "region_id"))

        assertEquals("1.2", root.getSection("appconfig_model").getJson("lastFirebaseConfigUpdateAppVersion"))
        assertEquals(true, root.getSection("tips_ui").getBoolean("activeTabPopupShowed"))
        assertFalse(root.getSection("tips_ui").isStored("completedTabPopupShowed"))
        assertEquals(5_000_000_000L, root.getSection("fired_events").getLong("first_order_created"))
        assertEquals(7, root.getSection("recorded_properties").getInteger("region_id"))
        // The renamed entry is removed from the preferences it came from.
        assertFalse(analytics.isStored("property_region_id"))
    }

    @Test
    fun anExistingValueIsNeverOverwrittenAndSameKeysStay() {
        // The target already holds "a" as old. The target keeps old and the source keeps new,
        // while "b" moves.
        val source = JsonSection(mapOf("a" to "new", "b" to true))
        val target = JsonSection(mapOf("a" to "old"))
        JsonStorageMigrator.moveKeys(source, target, listOf("a", "b"))
        assertEquals("old", target.getJson("a"))
        assertEquals("new", source.getJson("a"))
        assertEquals(true, target.getBoolean("b"))

        // With a null target nothing moves, and the source is left unchanged.
        JsonStorageMigrator.moveEntries(source, null, mapOf("a" to "a"))
        assertEquals("new", source.getJson("a"))
    }
}

/*
 * Moves values out of a JsonSection, such as one built from SharedPreferences by openPreferences,
 * into another KeyValueStorage or under a new key in the same section. moveKeys and moveEntries
 * both call moveValue once per key. moveValue probes the stored value by type, removes it from the
 * source and writes it to the destination with the matching typed setter.
 */
package app.storage

import com.talledor.base.jsonstorage.JsonSection
import com.talledor.base.jsonstorage.KeyValueStorage
import android.content.Context

object JsonStorageMigrator {

    @JvmStatic
    fun openPreferences(app: Context, name: String): JsonSection {
        // Mode 0 is Context.MODE_PRIVATE. Null values are dropped, so the section starts from a
        // copied map of non-null entries only.
        val sharedPrefs = app.getSharedPreferences(name, 0)
        val map = sharedPrefs
            .all.mapNotNull {
                val value = it.value
                if (value != null) {
                    it.key to value
                } else {
                    null
                }
            }
            .toMap()
        return JsonSection(map)
    }

    @JvmStatic
    fun moveValue(
        source: JsonSection,
        target: KeyValueStorage?,
        key: String,
        newKey: String?,
    ) {
        val destination = (target ?: source)
        val destKey = newKey ?: key

        // Moving a key onto itself would only remove and rewrite it, so this returns early.
        if (destination === source && destKey == key) return
        // An existing destination value is never overwritten, and the source keeps its copy.
        if (destination.isStored(destKey)) return

        // Types are tried in a fixed order: boolean, int, long, float, double, then JSON text. The
        // first match is moved, and a value that matches none stays in the source.
        val bool = source.getBoolean(key)
        if (bool != null) {
            source.remove(key)
            destination.putBoolean(destKey, bool)
            return
        }
        val int = source.getInteger(key)
        if (int != null) {
            source.remove(key)
            destination.putInt(int, destKey)
            return
        }
        // Float and Double are excluded so that fractional values are not truncated. A stored 2.5
        // skips this step and is moved by the float or double branch.
        val long = (source.values[key]?.takeIf { it !is Float && it !is Double } as? Number)?.toLong()
        if (long != null) {
            source.remove(key)
            destination.putLong(destKey, long)
            return
        }
        val float = source.values[key] as? Float
        if (float != null) {
            source.remove(key)
            destination.putFloat(destKey, float)
            return
        }
        val double = (source.values[key] as? Number)?.toDouble()
        if (double != null) {
            source.remove(key)
            destination.putDouble(destKey, double)
            return
        }
        val string = source.getJson(key)
        if (string != null) {
            source.remove(key)
            destination.putString(destKey, string)
            return
        }
    }

    @JvmStatic
    fun moveKeys(
        source: JsonSection,
        target: KeyValueStorage?,
        keys: List<String>,
    ) {
        // A null target does not return here; moveValue resolves it to the source, and with an
        // unchanged key each call returns early.
        if (target === source) return

        keys.forEach { moveValue(source, target, it, null) }
    }

    @JvmStatic
    fun moveEntries(
        source: JsonSection,
        target: KeyValueStorage?,
        keyValuePairs: Map<String, String>,
    ) {
        // Within the same storage, entries that keep their key have nothing to move.
        val entries = (target ?: source).takeIf { it === source }
            ?.let { keyValuePairs.filterNot { it.key == it.value } }
            ?: keyValuePairs
        if (entries.isEmpty()) return

        // Each pair maps an old key to its new key. Example: within the same storage, {a→a, b→c}
        // moves only b to c.
        entries
            .forEach { moveValue(source, target, it.key, it.value) }
    }
}

// Part of the Firebase Remote Config stand-in (see com/google/firebase/remoteconfig/FirebaseRemoteConfig.kt):
// the active and default values and how a value reads as a boolean.
package configvalues

import android.util.Log
import java.util.regex.Pattern

class ConfigValueHandler {
    class Cache {
        private val values = HashMap<String, String>()

        fun cachedConfigs(): MutableMap<String, String> = values
    }

    val activatedCache = Cache()
    val defaultsCache = Cache()

    /** No listener registers with this stand-in, so there is none to tell. */
    fun notifyListeners(key: String, configs: Map<String, String>) = Unit

    companion object {
        @JvmField
        val TRUE_PATTERN: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)

        @JvmField
        val FALSE_PATTERN: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

        @JvmStatic
        fun readString(cache: Cache, key: String): String? = cache.cachedConfigs()[key]

        @JvmStatic
        fun logMissingValue(key: String, type: String) {
            Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$key'.")
        }
    }
}

/*
 * Wraps a country and a string map of client settings and turns raw entries into typed values with
 * defaults. Each getter reads the map again on every access, so nothing is cached. Absent or
 * unparsable values give a fallback, built from the country where needed.
 */
package config.client

import android.net.Uri
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.model.appconfig.client.local.AppClientConfigEntry
import ru.mibetec.model.appconfig.client.local.ChatEngine
import ru.mibetec.model.appconfig.client.local.MapEngine

data class AppClientConfig(
    val country: Country,
    val entries: Map<String, String>,
) {
    /**
     * Folds the entry list into the map with associate, so when a key repeats, the last entry
     * wins.
     */
    constructor(
        country: Country,
        entries: List<AppClientConfigEntry>,
    ) : this(country, entries.associate { it.key to it.value })

    val successfulRegistrationPopupImageUrl: String
        get() {
            val defaultUrl = country.getBaseServiceUrl() + "/data/img/registration-popup-greetings.png"
            // Only an absent key uses the default; a blank stored value is returned as it is.
            return entries["successful_registration_popup_image_url"] ?: defaultUrl
        }

    /**
     * An absent or blank value gives null, and so does a parse exception, which is also recorded
     * as non-fatal.
     */
    val orderFormBuyoutWebFormUri: Uri?
        get() =
            entries["order_form_buyout_web_form_url"]
                ?.takeIf { it.isNotBlank() }
                ?.let { value ->
                    try {
                        Uri.parse(value)
                    } catch (e: Exception) {
                        recordNonFatal(e)
                        null
                    }
                }

    val mapEngine: MapEngine
        get() = entries["map_engine"]?.let { value -> MapEngine.entries.firstOrNull { it.toString().equals(value, true) } } ?: MapEngine.GOOGLE

    // The configured engine is matched by its display string, the fallback by its enum name.
    val chatEngine: ChatEngine
        get() =
            entries["chat_engine"]?.let { value -> ChatEngine.entries.firstOrNull { it.toString().equals(value, true) } }
                ?: entries["chat_fallback"]?.let { value -> ChatEngine.entries.firstOrNull { it.name.equals(value, true) } }
                ?: ChatEngine.UNAVAILABLE

    /**
     * The default comes before the key here, unlike getBoolean; a non-numeric value such as "12a"
     * also yields the default.
     */
    fun getInt(default: Int, key: String) = entries[key]?.toIntOrNull() ?: default

    /**
     * Only the exact string "true" is true; a present "True" or "1" gives false, not the default.
     */
    fun getBoolean(key: String, default: Boolean) =
        entries[key]?.let {
            it == "true"
        } ?: default
}

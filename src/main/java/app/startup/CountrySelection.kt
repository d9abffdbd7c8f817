/*
 * Keeps the user's chosen country and a confirmation flag in key-value storage, and resolves the
 * effective country once at construction. It then publishes itself as the shared instance and sets
 * the process default locale from that country.
 */
package app.startup

import android.content.res.Resources
import app.buildinfo.BuildConfig
import logging.Logger as Logger2
import com.talledor.base.jsonstorage.KeyValueStorage
import java.util.Locale
import java.util.TimeZone
import prefs.storedBoolean
import prefs.storedValue
import ru.mibetec.base.model.country.Country

class CountrySelection(private val storage: KeyValueStorage) : CountryProvider {

    /**
     * The country is persisted as its country code and read back by a case-insensitive lookup. The
     * default comes from the build's default code and is null if that code matches no country.
     */
    override var selectedCountry: Country? by storage.storedValue(
        "selectedCountry",
        { country: Country -> country.countryCode },
        { countryCode: String? -> findCountryByCode(countryCode) },
        findCountryByCode(BuildConfig.defaultCountryCode),
        { },
    )

    var isCountrySelectionConfirmed: Boolean by storage.storedBoolean(
        "isCountrySelectionConfirmed",
        { },
    )

    // Without a stored choice the country is guessed from the system region, language and time zone
    override val country: Country =
        selectedCountry ?: run {
            // Order of preference: an available region match, a sole available language match, an
            // available time-zone match, the first language match, then PH. For example, two
            // countries that share the language, with no region match, are decided by the time
            // zone.
            val fallback = Country.PH
            val locale = Resources.getSystem().configuration.locale
            val countryForRegion = findCountryByCode(locale.country)
            val countriesForLanguage =
                Country.entries.filter { country ->
                    country.languageCode.equals(
                        locale.language,
                        ignoreCase = true,
                    ) &&
                        country.isGlobalAppAvailable
                }
            val countryForTimezone =
                Country.entries.find { country ->
                    TimeZone.getDefault().id in
                        country.timeZoneIds &&
                        country.isGlobalAppAvailable
                }
            when {
                countryForRegion?.isGlobalAppAvailable == true -> countryForRegion
                countriesForLanguage.size == 1 -> countriesForLanguage[0]
                countryForTimezone?.isGlobalAppAvailable == true -> countryForTimezone
                countriesForLanguage.isNotEmpty() -> countriesForLanguage[0]
                else -> fallback
            }
        }

    /**
     * Runs after selectedCountry's delegate and country are initialized, because initializers run
     * in declaration order; country is not recomputed if selectedCountry changes later.
     */
    init {
        instance = this

        // A confirmation without a stored country is cleared, so the flag never stays true on its
        // own.
        if (selectedCountry == null && isCountrySelectionConfirmed) {
            isCountrySelectionConfirmed = false
        }

        Logger2.log("LOCALE") { country.toString() }
        // Sets the default for the whole process, not just for this object.
        Locale.setDefault(country.systemLocale)
    }

    companion object {
        private var instance: CountrySelection? = null

        /**
         * Throws IllegalStateException until a CountrySelection has been constructed.
         */
        fun getInstance(): CountrySelection {
            return instance ?: error(
                "Inject ${
                    AppBootstrap::class.java.simpleName
                } at Application.onCreate()",
            )
        }

        /**
         * Returns null for a null code or for a code that matches no entry.
         */
        fun findCountryByCode(countryCode: String?): Country? =
            Country.entries.firstOrNull {
                it.countryCode.equals(countryCode, ignoreCase = true)
            }
    }
}

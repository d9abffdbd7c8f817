/*
 * Keeps the user's chosen country and a confirmation flag in a JsonStorage, and works out the
 * effective country once at construction, from the stored choice or else from the system locale
 * and time zone. Building the provider registers it as the shared instance that getInstance
 * returns, so it must be built before any getInstance call. Writing selectedCountry flushes
 * storage: a country also becomes the JVM default locale, while null clears the confirmation flag.
 */
package ru.mibetec.base.model.country

import android.content.res.Resources
import com.talledor.base.jsonstorage.JsonStorage
import com.talledor.base.jsonstorage.booleanProperty
import com.talledor.base.jsonstorage.convertedProperty
import config.AdjustSettings
import java.util.Locale
import java.util.TimeZone
import logging.Logger

class CountryProvider(
    private val storage: JsonStorage
) : CountryProviderContract {

    /**
     * Only the country code is stored, and a stored code that matches no Country entry reads back
     * as null.
     */
    private val selectedCountryDelegate = storage.convertedProperty(
        key = "selectedCountry",
        toRaw = { it?.countryCode },
        fromRaw = { findCountryByCode(it) },
        defaultValue = findCountryByCode(AdjustSettings.defaultCountryCode),
        didSet = { _, selectedCountry ->
            selectedCountry?.apply { setDefaultLocale(systemLocale) } ?: run { isCountrySelectionConfirmed = false }
            storage.flush()
        }
    )
    override var selectedCountry: Country? by selectedCountryDelegate

    private val countrySelectionConfirmedDelegate = storage.booleanProperty(
        key = "isCountrySelectionConfirmed",
        defaultValue = false,
        didSet = { _, _ -> storage.flush() }
    )
    override var isCountrySelectionConfirmed: Boolean by countrySelectionConfirmedDelegate

    /**
     * This is computed once, so later writes to selectedCountry leave it unchanged.
     */
    override val country: Country = selectedCountry ?: detectDefaultCountry()

    init {
        Companion.instance = this

        if (selectedCountry == null && isCountrySelectionConfirmed) {
            // A confirmed selection without a selected country is reset
            isCountrySelectionConfirmed = false
        }

        Logger.log("LOCALE") { "Changing application locale to ${country.systemLocale}" }
        setDefaultLocale(country.systemLocale)
    }

    private fun findCountryByCode(countryCode: String?): Country? {
        return Country.entries.find {
            it.countryCode.equals(countryCode, ignoreCase = true)
        }
    }

    private fun setDefaultLocale(locale: Locale) {
        Locale.setDefault(locale)
    }

    /**
     * Tries these in order: the locale's country, if the global app is available there; the only
     * global country with the locale's language; the first global country listing the current time
     * zone; the first global language match; otherwise PH. For example, if two global countries
     * share the locale's language and neither lists the time zone, the first in enum order wins.
     */
    fun detectDefaultCountry(): Country {
        val defaultCountry = Country.PH
        val defaultLocale = Resources.getSystem().configuration.locale
        val countryByLocale = findCountryByCode(defaultLocale.country)
        val globalCountries = Country.entries.filter {
            it.languageCode.equals(defaultLocale.language, ignoreCase = true) && it.isGlobalAppAvailable
        }
        val defaultCountryByTimeZone = TimeZone.getDefault().id.let { timeZoneId ->
            Country.entries.firstOrNull { it.timeZoneIds.contains(timeZoneId) && it.isGlobalAppAvailable }
        }

        return when {
            countryByLocale?.isGlobalAppAvailable == true -> countryByLocale
            globalCountries.size == 1 -> globalCountries.first()
            defaultCountryByTimeZone != null -> defaultCountryByTimeZone
            globalCountries.isNotEmpty() -> globalCountries.first()
            else -> defaultCountry
        }
    }

    companion object {
        private var instance: CountryProviderContract? = null

        @JvmStatic
        fun getInstance(): CountryProviderContract {
            // This throws IllegalStateException if no CountryProvider has been constructed yet.
            return instance ?: error("Inject ${Companion::class.java.simpleName} at Application.onCreate()")
        }
    }
}

/*
 * Describes each supported market: its language and country codes, its time-zone IDs, the package
 * name of its older app, its currency code and whether the global app is offered there. Each
 * constant also gets values built from these fields, namely database file names, a Locale and
 * country display names. The URL methods build HTTPS addresses from BuildConfig parts.
 * getBaseApiUrl chooses between the system-property override, the local host used only by RU and
 * the per-country global host.
 */
package ru.mibetec.base.model.country

import app.buildinfo.BuildConfig
import java.util.Locale

enum class Country(
    val languageCode: String,
    val countryCode: String,
    val timeZoneIds: List<String>,
    val legacyAppPackageName: String,
    val currencyCode: String,
    val isGlobalAppAvailable: Boolean = true
) {
    /**
     * RU is one of two constants with isGlobalAppAvailable false, and it is the only one that
     * getBaseApiUrl sends to the host without a country part.
     */
    RU(
        languageCode = "ru",
        countryCode = "ru",
        timeZoneIds = listOf(
            "Europe/Astrakhan",
            "Europe/Kaliningrad",
            "Europe/Kirov",
            "Europe/Moscow",
            "Europe/Samara",
            "Europe/Saratov",
            "Europe/Simferopol",
            "Europe/Ulyanovsk",
            "Europe/Volgograd",
            "Asia/Irkutsk",
            "Asia/Kamchatka",
            "Asia/Krasnoyarsk",
            "Asia/Magadan",
            "Asia/Novokuznetsk",
            "Asia/Novosibirsk",
            "Asia/Omsk",
            "Asia/Sakhalin",
            "Asia/Tomsk",
            "Asia/Vladivostok",
            "Asia/Yakutsk",
            "Asia/Yekaterinburg"
        ),
        legacyAppPackageName = "com.zenberel.delivery.client",
        currencyCode = "RUB",
        isGlobalAppAvailable = false
    ),
    IN(
        languageCode = "en",
        countryCode = "in",
        timeZoneIds = listOf("Asia/Kolkata"),
        legacyAppPackageName = "com.delivery.india.client",
        currencyCode = "INR"
    ),
    KR(
        languageCode = "ko",
        countryCode = "kr",
        timeZoneIds = listOf("Asia/Seoul"),
        legacyAppPackageName = "com.delivery.korea.client",
        currencyCode = "KRW"
    ),
    /**
     * The list holds three separate zone IDs, so a match on any one of them is counted as this
     * country.
     */
    TR(
        languageCode = "tr",
        countryCode = "tr",
        timeZoneIds = listOf("Turkey", "Europe/Istanbul", "Asia/Istanbul"),
        legacyAppPackageName = "hemengetir.client.tr",
        currencyCode = "TRY",
        isGlobalAppAvailable = false
    ),
    BR(
        languageCode = "pt",
        countryCode = "br",
        timeZoneIds = listOf(
            "Brazil/Acre",
            "Brazil/DeNoronha",
            "Brazil/East",
            "Brazil/West",
            "America/Sao_Paulo",
            "America/Noronha",
            "America/Bahia",
            "America/Manaus",
            "America/Cuiaba",
            "America/Rio_Branco"
        ),
        legacyAppPackageName = "br.delivery.client",
        currencyCode = "BRL"
    ),
    MX(
        languageCode = "es",
        countryCode = "mx",
        timeZoneIds = listOf(
            "Mexico/BajaNorte",
            "Mexico/BajaSur",
            "Mexico/General",
            "America/Tijuana",
            "America/Hermosillo",
            "America/Chihuahua",
            "America/Ojinaga",
            "America/Matamoros",
            "America/Mexico_City",
            "America/Cancun"
        ),
        legacyAppPackageName = "mx.delivery.client",
        currencyCode = "MXN"
    ),
    /**
     * The language code here is "in", the same string as IN's country code, but the two are stored
     * in different fields.
     */
    ID(
        languageCode = "in",
        countryCode = "id",
        timeZoneIds = listOf("Asia/Jakarta", "Asia/Makassar", "Asia/Jayapura"),
        legacyAppPackageName = "mr.speedy.express.delivery",
        currencyCode = "IDR"
    ),
    PH(
        languageCode = "en",
        countryCode = "ph",
        timeZoneIds = listOf("Asia/Manila"),
        legacyAppPackageName = "ph.speedy.express.delivery.client",
        currencyCode = "PHP"
    ),
    MY(
        languageCode = "en",
        countryCode = "my",
        timeZoneIds = listOf("Asia/Kuala_Lumpur"),
        legacyAppPackageName = "my.speedy.express.delivery.client",
        currencyCode = "MYR"
    );

    /**
     * Both file names come from the constant's name, so RU gives "static_RU.db" and "user_RU.db",
     * and renaming a constant changes which files are used.
     */
    val staticDatabaseFileName = "static_${this.name}.db"
    val userDatabaseFileName = "user_${this.name}.db"

    /**
     * The Locale pairs the two codes, so KR gives Locale("ko", "kr"), and the display names below
     * are read from it.
     */
    val systemLocale = Locale(languageCode, countryCode)
    /**
     * The English name is rendered in Locale.US, while the local name is rendered in the country's
     * own locale.
     */
    val countryNameEnglish = systemLocale.getDisplayCountry(Locale.US)
    val countryNameLocal = systemLocale.getDisplayCountry(systemLocale)

    /**
     * The API server: the "delivery.api.url" system property when it is set (a local backend, say),
     * else this country's server.
     */
    fun getBaseApiUrl(): String =
        System.getProperty("delivery.api.url") ?: if (this == RU) getLocalApiUrl() else getGlobalApiUrl()

    /**
     * No field of the constant is used here, so every country returns the same address.
     */
    fun getBaseServiceUrl() = "https://${BuildConfig.getDomainPrefix()}${BuildConfig.getDomain2()}"

    fun getGlobalApiUrl(prefix: String = BuildConfig.getApiPrefix()) =
        "https://$prefix-${this.countryCode}.${BuildConfig.getApiDomain()}"

    fun getLocalApiUrl(prefix: String = BuildConfig.getApiPrefix()) =
        "https://$prefix.${BuildConfig.getApiDomain()}"
}

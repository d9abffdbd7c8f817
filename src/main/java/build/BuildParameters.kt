package build

import app.buildinfo.BuildConfig
import ru.mibetec.base.model.country.Country

/**
 * The build's parameters, which App.attachBaseContext sets once; each lands in [BuildConfig], where the rest of the
 * app reads it. deviceId is the API host prefix ("robot" is the production preset of the API-url test screen),
 * userId the prefix of the landing host.
 */
object BuildParameters {
    var isTestBuild = false
        set(value) { field = value; BuildConfig.setTestBuild(value) }
    var isStagingBuild = false
        set(value) { field = value; BuildConfig.setProdServer(!value) }
    var isQaBuild = false
        set(value) { field = value; BuildConfig.setDebugBuild(value) }
    var version = 0
        set(value) { field = value; BuildConfig.setVersionCode(value) }
    var versionName = ""
        set(value) { field = value; BuildConfig.setVersionName(value) }
    var language = ""
    var country = ""
        set(value) {
            field = value
            BuildConfig.defaultCountryCode = value
            BuildConfig.setLocale("${language}_$value")
            BuildConfig.setGlobalBuild(isGlobalApp())
        }
    var deviceId = ""
        set(value) { field = value; BuildConfig.setApiPrefix(value) }
    var userId = ""
        set(value) { field = value; BuildConfig.setDomainPrefix(value) }
    var server = ""
        set(value) { field = value; BuildConfig.setApiDomain(value) }
    var landingServer = ""
        set(value) { field = value; BuildConfig.setDomain(value) }
    var isLoggingEnabled = false
        set(value) { field = value; BuildConfig.setLogcatEnabled(value) }
    var roboelectricMode = false
    var apiVersion = ""
        set(value) { field = value; BuildConfig.setApiVersion(value) }
    var protocolVersion = ""
        set(value) { field = value; BuildConfig.setGeoApiVersion(value) }

    /** A build for a country that the global app serves, that is, not RU or TR. */
    fun isGlobalApp() = Country.entries.firstOrNull { it.countryCode.equals(country, true) }?.isGlobalAppAvailable ?: true
}

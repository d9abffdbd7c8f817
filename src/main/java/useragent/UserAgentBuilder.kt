package useragent

import android.os.Build
import app.buildinfo.BuildConfig
import ru.mibetec.base.model.country.Country

/**
 * The User-Agent the app sends: app version and build, Android version, device model and country,
 * e.g. "DeliveryClient/5.2.0 (520; Android 14; Pixel 7; ru)". Built on first use, after the build
 * values are set.
 */
class UserAgentBuilder(private val country: Country, buildConfig: BuildConfig) {
    val value: String by lazy {
        "DeliveryClient/${BuildConfig.getVersionName()} (${BuildConfig.getVersionCode()}; " +
            "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}; ${country.countryCode})"
    }
}

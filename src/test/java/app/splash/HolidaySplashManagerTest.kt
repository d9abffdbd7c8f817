/*
 * Tests HolidaySplashManager, which picks the active holiday from the clock's date, the country
 * and client-config entries, and switches the splash activity's launcher aliases. Each manager
 * gets fixed providers. The config provider answers only client config, and its other members
 * throw. Alias state is read from the package manager by component name.
 */
package app.splash

import android.content.ComponentName
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import app.buildinfo.BuildConfig
import app.core.time.Clock2
import app.startup.CountryProvider
import appconfig.AppConfigProvider
import build.BuildParameters
import config.client.AppClientConfig
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.holiday.Holiday

@RunWith(RobolectricTestRunner::class)
class HolidaySplashManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * today decides the holiday; entries become the client config for the given country.
     */
    private fun manager(today: LocalDate, country: Country, entries: Map<String, String> = emptyMap()) =
        HolidaySplashManager(
            object : CountryProvider {
                override val country = country
                override val selectedCountry: Country? = country
            },
            object : AppConfigProvider {
                override fun refreshAppServerConfig(): Single<*> = Single.just(Unit)
                override fun getAppClientConfig() = AppClientConfig(country, entries)
                // Throws, so any use of the server config fails the test.
                override fun getAppServerConfig() = throw UnsupportedOperationException()
                override val appServerConfigNetworkResource get() = throw UnsupportedOperationException()
                override val appClientConfigNetworkResource get() = throw UnsupportedOperationException()
            },
            object : Clock2 {
                override fun now() = DateTime.now()
                override fun now2() = DateTime.now()
                override fun today() = today
            },
            context,
        )

    /**
     * Reads the enabled state of the SplashActivity component whose name ends with the given
     * alias.
     */
    private fun state(alias: String) = context.packageManager.getComponentEnabledSetting(
        ComponentName(context, "com.zenberel.delivery.client.ui.splash.SplashActivity$alias"),
    )

    /**
     * Runs before each test. isGlobalBuild throws until the build parameters are set, so the
     * country is assigned only when that check fails.
     */
    @Before
    fun buildOfRussia() {
        // The build parameters are set once a process, as App.attachBaseContext does.
        if (runCatching { BuildConfig.isGlobalBuild() }.isFailure) BuildParameters.country = "RU"
    }

    @Test
    fun launcherAliasFollowsTheActiveHoliday() {
        // In RU a February date in the Valentine window enables its alias and disables Default and
        // NewYear.
        val valentine = manager(LocalDate(2026, 2, 10), Country.RU)
        valentine.updateLauncherAlias(valentine.getActiveHoliday())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("Valentine"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("Default"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("NewYear"))

        // disableHoliday switches back to Default and disables the holiday alias.
        valentine.disableHoliday()
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("Default"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("Valentine"))
    }

    @Test
    fun holidayWindowsComeFromTheClientConfig() {
        // The New Year window runs over the year's end; the palsy day is off unless the config turns it on.
        assertEquals(Holiday.NEW_YEAR, manager(LocalDate(2026, 1, 7), Country.RU).getActiveHoliday())
        // The day after the New Year window has no holiday.
        assertNull(manager(LocalDate(2026, 1, 8), Country.RU).getActiveHoliday())
        // Without config entries the palsy day gives no holiday.
        assertNull(manager(LocalDate(2026, 10, 3), Country.RU).getActiveHoliday())
        // Turns the mode on and sets its last day to 9, so the 9th is still inside.
        val palsy = mapOf("is_cerebral_palsy_mode_enabled" to "true", "cerebral_palsy_mode_end_day" to "9")
        assertEquals(Holiday.CEREBRAL_PALSY, manager(LocalDate(2026, 10, 9), Country.RU, palsy).getActiveHoliday())
        // Setting is_valentine_mode_enabled to false removes Valentine from a date that picks it
        // by default, as in the first test.
        assertNull(manager(LocalDate(2026, 2, 10), Country.RU, mapOf("is_valentine_mode_enabled" to "false")).getActiveHoliday())
    }

    @Test
    fun outsideRussiaAndTurkeyTheLegacyBuildKeepsItsIcon() {
        // For IN the alias is not touched and stays in the package manager's default state.
        manager(LocalDate(2026, 2, 10), Country.IN).updateLauncherAlias(Holiday.VALENTINE)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state("Valentine"))
    }
}

package app.splash

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.buildinfo.BuildConfig
import app.core.time.Clock2
import app.startup.CountryProvider
import ru.mibetec.base.model.country.Country
import appconfig.AppConfigProvider
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.holiday.HolidayProvider

/**
 * Manages holiday-specific splash screens and app icons
 * Handles swapping app icons for holiday modes
 */
class HolidaySplashManager(
    private val countryProvider: CountryProvider,
    private val appConfigProvider: AppConfigProvider,
    private val clock: Clock2,
    private val context: Context,
) : HolidayProvider {

    /**
     * Every holiday's splash class plus the default one. updateLauncherAlias disables each entry
     * here except the active one.
     */
    private val activityClassNames = Holiday.entries.map { activityClassNameFor(it) } +
        "com.zenberel.delivery.client.ui.splash.SplashActivityDefault"

    companion object {
        /**
         * This `when` is exhaustive, so a new Holiday entry must get its class name here before
         * the code compiles.
         */
        fun activityClassNameFor(holiday: Holiday) = when (holiday) {
            Holiday.NEW_YEAR -> "com.zenberel.delivery.client.ui.splash.SplashActivityNewYear"
            Holiday.VALENTINE -> "com.zenberel.delivery.client.ui.splash.SplashActivityValentine"
            Holiday.MARCH_8 -> "com.zenberel.delivery.client.ui.splash.SplashActivity8March"
            Holiday.CEREBRAL_PALSY -> "com.zenberel.delivery.client.ui.splash.SplashActivityCerebralPalsy"
        }
    }

    /**
     * Updates the activity alias for the given holiday
     * Only applies in RU and TR countries, unless [BuildConfig.isGlobalBuild] is set
     *
     * @param holiday The holiday to activate, or null to use default icon
     */
    override fun updateLauncherAlias(holiday: Holiday?) {
        // In a non-global build, any country other than RU or TR returns here without changing any
        // component.
        if (!BuildConfig.isGlobalBuild() &&
            countryProvider.selectedCountry != Country.RU &&
            countryProvider.selectedCountry != Country.TR
        ) return
        // A null holiday selects the default splash class.
        val activeSplashActivity = holiday?.let { activityClassNameFor(it) }
            ?: "com.zenberel.delivery.client.ui.splash.SplashActivityDefault"
        val activeComponentName = ComponentName(context, activeSplashActivity)
        // The active entry is enabled before the others are disabled. Each state is written only
        // when it differs from the current one, so repeat calls change nothing.
        if (context.packageManager.getComponentEnabledSetting(activeComponentName) !=
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        ) {
            context.packageManager.setComponentEnabledSetting(
                activeComponentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        // DONT_KILL_APP keeps the running process alive while components are switched.
        activityClassNames.forEach { activityClassName ->
            if (activityClassName != activeSplashActivity) {
                val inactiveComponentName = ComponentName(context, activityClassName)
                if (context.packageManager.getComponentEnabledSetting(inactiveComponentName) !=
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                ) {
                    context.packageManager.setComponentEnabledSetting(
                        inactiveComponentName,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
            }
        }
    }

    /**
     * Helper function to get the currently active holiday based on today's date
     */
    override fun getActiveHoliday(): Holiday? {
        // Ranges are checked in enum declaration order, so if configured ranges overlap, the
        // earliest-declared holiday wins.
        return Holiday.entries.firstOrNull { holiday ->
            isHolidayActive(holiday)
        }
    }

    /**
     * Gets the mode end day for a holiday
     * @param holiday The holiday to get end day for
     * @return The day of the month when the holiday mode ends
     */
    private fun getModeEndDay(holiday: Holiday): Int {
        val appConfig = appConfigProvider.getAppClientConfig()
        return when (holiday) {
            // A missing or non-numeric config value falls back to the default. The default ranges
            // are NEW_YEAR Dec 20–Jan 7, VALENTINE Feb 5–15, MARCH_8 Feb 28–Mar 9 and
            // CEREBRAL_PALSY Oct 2–4.
            Holiday.NEW_YEAR -> appConfig.entries["new_year_mode_end_day"]?.toIntOrNull() ?: 7
            Holiday.VALENTINE -> appConfig.entries["valentine_mode_end_day"]?.toIntOrNull() ?: 15
            Holiday.MARCH_8 -> appConfig.entries["march_8_mode_end_day"]?.toIntOrNull() ?: 9
            Holiday.CEREBRAL_PALSY -> appConfig.entries["cerebral_palsy_mode_end_day"]?.toIntOrNull() ?: 4
        }
    }

    /**
     * Gets the mode end month for a holiday (1-indexed, where 1 = January, 12 = December)
     * @param holiday The holiday to get end month for
     * @return The month (1-12) when the holiday mode ends
     */
    private fun getModeEndMonth(holiday: Holiday): Int {
        val appConfig = appConfigProvider.getAppClientConfig()
        return when (holiday) {
            Holiday.NEW_YEAR -> appConfig.entries["new_year_mode_end_month"]?.toIntOrNull() ?: 1 // January by default
            Holiday.VALENTINE -> appConfig.entries["valentine_mode_end_month"]?.toIntOrNull() ?: 2 // February by default
            Holiday.MARCH_8 -> appConfig.entries["march_8_mode_end_month"]?.toIntOrNull() ?: 3 // March by default
            Holiday.CEREBRAL_PALSY -> appConfig.entries["cerebral_palsy_mode_end_month"]?.toIntOrNull() ?: 10 // October by default
        }
    }

    /**
     * Gets the mode start day for a holiday
     * @param holiday The holiday to get start day for
     * @return The day of the month when the holiday mode starts
     */
    private fun getModeStartDay(holiday: Holiday): Int {
        val appConfig = appConfigProvider.getAppClientConfig()
        return when (holiday) {
            Holiday.NEW_YEAR -> appConfig.entries["new_year_mode_start_day"]?.toIntOrNull() ?: 20
            Holiday.VALENTINE -> appConfig.entries["valentine_mode_start_day"]?.toIntOrNull() ?: 5
            Holiday.MARCH_8 -> appConfig.entries["march_8_mode_start_day"]?.toIntOrNull() ?: 28
            Holiday.CEREBRAL_PALSY -> appConfig.entries["cerebral_palsy_mode_start_day"]?.toIntOrNull() ?: 2
        }
    }

    /**
     * Gets the mode start month for a holiday (1-indexed, where 1 = January, 12 = December)
     * @param holiday The holiday to get start month for
     * @return The month (1-12) when the holiday mode starts
     */
    private fun getModeStartMonth(holiday: Holiday): Int {
        val appConfig = appConfigProvider.getAppClientConfig()
        return when (holiday) {
            Holiday.NEW_YEAR -> appConfig.entries["new_year_mode_start_month"]?.toIntOrNull() ?: 12 // December by default
            Holiday.VALENTINE -> appConfig.entries["valentine_mode_start_month"]?.toIntOrNull() ?: 2 // February by default
            Holiday.MARCH_8 -> appConfig.entries["march_8_mode_start_month"]?.toIntOrNull() ?: 2 // February by default
            Holiday.CEREBRAL_PALSY -> appConfig.entries["cerebral_palsy_mode_start_month"]?.toIntOrNull() ?: 10 // October by default
        }
    }

    /**
     * Checks if a holiday is currently active based on date range and config
     * @param holiday The holiday to check
     * @return true if the current date is within the holiday range (based on config) and mode is enabled
     */
    fun isHolidayActive(holiday: Holiday): Boolean {
        // Months are compared as 1–12, matching the config values.
        val today = clock.today()
        val currentMonth = today.monthOfYear
        val currentDay = today.dayOfMonth

        // Get start and end dates from config
        val startMonth = getModeStartMonth(holiday)
        val startDay = getModeStartDay(holiday)
        val endMonth = getModeEndMonth(holiday)
        val endDay = getModeEndDay(holiday)

        // Check if current date is within the range
        val isWithinDateRange = if (endMonth < startMonth) {
            // Date range spans year boundary (e.g., Dec-Jan)
            (currentMonth > startMonth || (currentMonth == startMonth && currentDay >= startDay)) ||
                (currentMonth < endMonth || (currentMonth == endMonth && currentDay <= endDay))
        } else {
            // Date range within same year
            (currentMonth > startMonth || (currentMonth == startMonth && currentDay >= startDay)) &&
                (currentMonth < endMonth || (currentMonth == endMonth && currentDay <= endDay))
        }

        // A holiday is active if it's within the date range AND enabled in config
        return isWithinDateRange && isModeEnabled(holiday)
    }

    /**
     * Checks if a holiday mode is enabled in app config
     * @param holiday The holiday to check
     * @return true if the mode is enabled in the config
     */
    private fun isModeEnabled(holiday: Holiday): Boolean {
        val appConfig = appConfigProvider.getAppClientConfig()
        // Each call reads the config afresh, so flag changes take effect on the next check.
        return when (holiday) {
            Holiday.NEW_YEAR -> appConfig.getBoolean("is_new_year_mode_enabled", default = true)
            Holiday.VALENTINE -> appConfig.getBoolean("is_valentine_mode_enabled", default = true)
            Holiday.MARCH_8 -> appConfig.getBoolean("is_march_8_mode_enabled", default = true)
            // CEREBRAL_PALSY stays off unless config turns it on. The other modes are on by
            // default.
            Holiday.CEREBRAL_PALSY -> appConfig.getBoolean("is_cerebral_palsy_mode_enabled", default = false)
        }
    }
}

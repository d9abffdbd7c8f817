package ru.mibetec.client.ui.holiday

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.buildinfo.BuildConfig
import app.core.time.Clock2
import app.splash.HolidaySplashManager
import app.startup.CountryProvider
import appconfig.AppConfigProvider
import build.BuildParameters
import config.client.AppClientConfig
import holidaywatchdog.HolidayWatchdogWorkerFactory
import io.reactivex.Single
import javax.inject.Provider
import linkage.HolidayWatchdogWorkerCreator
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.holiday.Holiday

/** Job 3: WorkManager builds the watchdog through the app's worker factory; it refreshes the config and restores the default icon. */
@RunWith(RobolectricTestRunner::class)
class HolidayWatchdogWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private var refreshes = 0

    private val config = object : AppConfigProvider {
        override fun refreshAppServerConfig(): Single<*> =
            Single.error<Any>(IllegalStateException("offline")).doOnSubscribe { refreshes++ }
        override fun getAppClientConfig() = AppClientConfig(Country.RU, emptyMap())
        override fun getAppServerConfig() = throw UnsupportedOperationException()
        override val appServerConfigNetworkResource get() = throw UnsupportedOperationException()
        override val appClientConfigNetworkResource get() = throw UnsupportedOperationException()
    }

    private fun state(alias: String) = context.packageManager.getComponentEnabledSetting(
        ComponentName(context, "com.zenberel.delivery.client.ui.splash.SplashActivity$alias"),
    )

    @Test
    fun watchdogRunsThroughTheAppsFactoryAndTurnsTheHolidayOffEvenWhenTheRefreshFails() {
        if (runCatching { BuildConfig.isGlobalBuild() }.isFailure) BuildParameters.country = "RU"
        val holidays = HolidaySplashManager(
            object : CountryProvider {
                override val country = Country.RU
                override val selectedCountry: Country? = Country.RU
            },
            config,
            object : Clock2 {
                override fun now() = DateTime.now()
                override fun now2() = DateTime.now()
                override fun today() = LocalDate(2026, 2, 10)
            },
            context,
        )
        holidays.updateLauncherAlias(Holiday.VALENTINE)
        // As App's component wires it: the watchdog's own factory inside a DelegatingWorkerFactory.
        val factory = DelegatingWorkerFactory().apply {
            addFactory(HolidayWatchdogWorkerFactory(HolidayWatchdogWorkerCreator(Provider { config }, Provider { holidays })))
        }
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())

        val request = OneTimeWorkRequest.from(HolidayWatchdogWorker::class.java)
        val work = WorkManager.getInstance(context)
        work.enqueue(request).result.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!work.getWorkInfoById(request.id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) {
            // WorkManager starts workers on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get()!!.state)
        assertEquals(1, refreshes)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("Default"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("Valentine"))
    }
}

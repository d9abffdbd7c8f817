package ru.mibetec.client.ui.holiday

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** Job 3: WorkManager, set up by the started App's configuration, builds the watchdog through App's worker factory; it refreshes the config and puts the default launcher icon back. */
@RunWith(RobolectricTestRunner::class)
class HolidayWatchdogWorkerTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun setAlias(alias: String, state: Int) = start.app.packageManager.setComponentEnabledSetting(
        ComponentName(start.app, "com.zenberel.delivery.client.ui.splash.SplashActivity$alias"), state, 0)

    private fun state(alias: String) = start.app.packageManager.getComponentEnabledSetting(
        ComponentName(start.app, "com.zenberel.delivery.client.ui.splash.SplashActivity$alias"))

    @Test
    fun theWatchdogRunsThroughAppsFactoryAndTurnsTheHolidayIconOff() {
        start.chooseRegion()
        setAlias("Valentine", PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
        setAlias("Default", PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
        // WorkManager is one per process: an earlier test's instance is dropped so that this one starts on App's configuration.
        WorkManagerImpl.setDelegate(null)
        val work = WorkManager.getInstance(start.app)
        val request = OneTimeWorkRequest.from(HolidayWatchdogWorker::class.java)
        work.enqueue(request).result.get()
        start.idle(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            work.getWorkInfoById(request.id).get()!!.state.isFinished
        }

        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get()!!.state)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("Default"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("Valentine"))
    }
}

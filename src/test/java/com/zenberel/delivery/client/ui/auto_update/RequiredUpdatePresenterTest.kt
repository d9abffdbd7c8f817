/*
 * Builds an AppUpdateChecker the way the app's ServiceFactory does, on an in-memory Room database.
 * The test feeds UpdateCheckAction pairs of server config and store update info. After each call
 * the checker's pendingUpdate shows which update, if any, is due. The one test changes only the
 * required version and the update info's staleness, so the three results can be compared with this
 * build's version code 2370 and the config's delay of 2 days.
 */
package com.zenberel.delivery.client.ui.auto_update

import androidx.room.Room
import app.buildinfo.BuildConfig
import app.core.time.SystemClock2
import app.data.db.AppDatabase
import app.deferred.AppUpdateChecker
import app.deferred.ServiceFactory
import app.deferred.UpdateCheckAction
import app.dto3.ConfigDto
import app.providers.ProviderFactory
import app.util2.toOrderModel
import appconfig.AppConfigProvider
import appupdate.AppUpdateManagerHelperImpl
import com.google.gson.Gson
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.db.StaticDatabase
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import testing.Recorder
import app.di.ServiceFactory as Instance

/** Job 6: the update that the server's config and the store's update info make due (the screen itself: RequiredUpdateActivityTest). */
@RunWith(RobolectricTestRunner::class)
class RequiredUpdatePresenterTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The config is parsed from JSON into ConfigDto and mapped to the model; its suggested version
     * asks for a delay of 2 days.
     */
    private val serverConfig = toOrderModel(Gson().fromJson(
        """{"required_app_version": "2371.0", "suggested_app_version": {"version": "1.116.0", "release_datetime": "2026-12-01T00:00:00Z", "delay_days": 2, "display_interval_days": 4},
            "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""", ConfigDto::class.java))

    /** The checker as the component builds it (ServiceFactory 0), on the app's database and storage. */
    private val checker: AppUpdateChecker

    init {
        // What App sets at its start.
        runCatching { BuildConfig.setVersionName("1.115.1") }
        runCatching { BuildConfig.setVersionCode(2370) }
        runCatching { BuildConfig.setTestBuild(false) }
        App.appContext = context
        // allowMainThreadQueries lets the test thread use the database, which Room otherwise
        // refuses.
        val database = Room.inMemoryDatabaseBuilder(context, StaticDatabase::class.java).allowMainThreadQueries().build()
        // Only getAppServerConfig is answered; other config calls go to the Recorder.
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppServerConfig() = serverConfig
        }
        checker = ServiceFactory(null, Instance.create(AppDatabase(database)), Instance.create(config), Instance.create(GlobalApiErrorHandler()),
            Instance.create(SystemClock2), Instance.create(JsonSection(mutableMapOf())), Instance.create(database.updateInfoDao()), 0).get() as AppUpdateChecker
    }

    @Test
    fun aRequiredVersionAboveThisBuildOutranksAnAvailableOptionalUpdate() {
        // This is an available update with a staleness of 30 days, well past the config's 2 delay
        // days.
        val optional = UpdateInfo(0, UpdateStatus.AVAILABLE, 2400, 30)
        // The required 2371 is above 2370, so the required cause wins over the available optional
        // update.
        UpdateCheckAction(checker, 0).invoke(serverConfig to optional)
        assertEquals(PendingUpdate(PendingUpdate.Cause.LOWER_THAN_CRITICAL_MIN_VERSION, PendingUpdate.Necessity.REQUIRED), checker.pendingUpdate)

        // Only the required version's major part counts.
        UpdateCheckAction(checker, 0).invoke(serverConfig.copy(requiredAppVersion = "2370.9") to optional)
        // With "2370.9" the major part 2370 equals this build, so nothing is required and the
        // available update is offered as optional.
        assertEquals(PendingUpdate(PendingUpdate.Cause.NEWER_APP_VERSION_AVAILABLE, PendingUpdate.Necessity.OPTIONAL), checker.pendingUpdate)

        // An optional update waits for its delay days after release.
        UpdateCheckAction(checker, 0).invoke(serverConfig.copy(requiredAppVersion = null) to optional.copy(newVersionStalenessDays = 1))
        // With no required version and a staleness of 1, below the 2 delay days, nothing is
        // pending.
        assertEquals(null, checker.pendingUpdate)
    }
}
